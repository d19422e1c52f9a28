/*
 * Applies a one-row update to the fragment's category adapter. Each IndexedItem carries the index
 * and a new FileSizeItem, which overwrites that list entry in place.
 */
package app.cleaner.whatsapp;

import ui.status.IndexedItem;
import app.filelist.FileSizeItem;
import app.filelist.WhatsAppAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Replaces one adapter row with the item from itemChange and notifies only that position. The
 * index must lie within adapter.items.
 */
public final class CategoryRowObserver<T> implements Observer {

    public final WhatsAppFragment fragment;

    public CategoryRowObserver(WhatsAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        IndexedItem item = (IndexedItem) obj;
        WhatsAppAdapter adapter = fragment.categoryAdapter;
        int index = item.index;
        FileSizeItem category = (FileSizeItem) item.value;
        // throw null raises a NullPointerException, so a change that arrives while categoryAdapter
        // is unset ends here instead of being skipped.
        if (adapter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(category, "app");
        adapter.items.set(index, category);
        adapter.mObservable.notifyItemRangeChanged(index, 1);
    }
}
