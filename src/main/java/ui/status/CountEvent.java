package ui.status;

import e0.r.b.g;

/**
 * Success result with required data, printed after Status.Success.
 */
public final class CountEvent<T> extends DataResult<T> {
    public final T data;

    public CountEvent(T data) {
        super(null);
        g.e(data, "data");
        this.data = data;
    }
}
