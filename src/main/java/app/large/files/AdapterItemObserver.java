/*
 * Receives single-row changes from the view model and writes each one into the fragment's adapter
 * in place. Only that row is redrawn, not the whole list.
 */
package app.large.files;

import ui.status.IndexedItem;
import app.largefiles.LargeFileItem;
import app.largefiles.LargeFilesAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class AdapterItemObserver<T> implements Observer {
    public final LargeFilesFragment fragment;

    public AdapterItemObserver(LargeFilesFragment largeFilesFragment) {
        this.fragment = largeFilesFragment;
    }

    /**
     * Replaces the item at its index and notifies a change range of length 1, so only that row
     * rebinds. The index must fall inside the adapter's current items list.
     */
    final void updateItem(IndexedItem<LargeFileItem> indexedItem) {
        LargeFilesAdapter largeFilesAdapter = this.fragment.adapter;
        int position = indexedItem.index;
        LargeFileItem largeFileItem = indexedItem.value;
        Intrinsics.checkNotNullParameter(largeFileItem, "app");
        largeFilesAdapter.items.set(position, largeFileItem);
        largeFilesAdapter.mObservable.notifyItemRangeChanged(position, 1);
    }

    @Override // Observer
    public final void onChanged(Object value) {
        // The cast relies on setupViews attaching this observer to itemChange, whose values are
        // IndexedItem<LargeFileItem>.
        updateItem((IndexedItem) value);
    }
}
