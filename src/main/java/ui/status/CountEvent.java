/*
 * DataResult carrying a non-null success payload, such as the selected count that
 * ItemToggleHandler publishes.
 */
package ui.status;

import kotlin.jvm.internal.Intrinsics;

public final class CountEvent<T> extends DataResult<T> {
    public final T data;

    public CountEvent(T data) {
        super(null);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }
}
