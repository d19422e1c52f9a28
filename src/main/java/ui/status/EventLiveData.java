package ui.status;

import b0.m.r;

/**
 * Holds DataResult values: ClearEvent marks loading, CountEvent marks success.
 */
public final class EventLiveData<T> extends r<DataResult<? extends T>> {
    public final boolean isLoading() {
        return d() instanceof ClearEvent;
    }

    public final boolean isLoadingOrSuccess() {
        return d() instanceof ClearEvent || d() instanceof CountEvent;
    }
}
