/*
 * LiveData of DataResult events that can test its current value: isLoading checks for ClearEvent,
 * and isLoadingOrSuccess also accepts CountEvent.
 */
package ui.status;

import androidx.lifecycle.MutableLiveData;

public final class EventLiveData<T> extends MutableLiveData<DataResult<? extends T>> {
    public final boolean isLoading() {
        return getValue() instanceof ClearEvent;
    }

    /**
     * ErrorEvent and null both give false here, so a failed or never-started load can be started
     * again.
     */
    public final boolean isLoadingOrSuccess() {
        return getValue() instanceof ClearEvent || getValue() instanceof CountEvent;
    }
}
