/*
 * Applies one-row updates from the view model to the fragment's list. Each IndexedItem it receives
 * replaces the adapter entry at its index.
 */
package app.manager;

import ui.status.IndexedItem;
import app.manager.item.AppItem;
import app.manager.item.AppManagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class AppAdapterObserver<T> implements Observer {
    public final AppManagerFragment fragment;

    @Override
    public void onChanged(Object value) {
        IndexedItem indexedItem = (IndexedItem) value;
        AppManagerAdapter appManagerAdapter = this.fragment.adapter;
        int index = indexedItem.index;
        AppItem appItem = (AppItem) indexedItem.value;
        if (appManagerAdapter != null) {
            Intrinsics.checkNotNullParameter(appItem, "app");
            appManagerAdapter.items.set(index, appItem);
            // A range of length 1 marks only that row for rebinding, so the RecyclerView redraws
            // just the changed app.
            appManagerAdapter.mObservable.notifyItemRangeChanged(index, 1);
            return;
        }
        // If the fragment has no adapter, throw null raises a NullPointerException instead of
        // updating.
        throw null;
    }

    public AppAdapterObserver(AppManagerFragment appManagerFragment) {
        this.fragment = appManagerFragment;
    }
}
