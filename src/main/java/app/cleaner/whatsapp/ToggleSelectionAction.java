/*
 * Handles a row click by flipping the selection flag of the item at that position in the view
 * model's list. It then publishes two updates: the changed item with its index, and a fresh count
 * of all selected items.
 */
package app.cleaner.whatsapp;

import ui.status.CountEvent;
import ui.status.IndexedItem;
import app.filelist.FileSizeItem;
import storage.files.CleanableCategory;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleSelectionAction extends Lambda<Unit> implements Function2<Integer, FileSizeItem, Unit> {

    public final WhatsAppFragment fragment;

    public ToggleSelectionAction(WhatsAppFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer positionArg, FileSizeItem item) {
        // Unboxed without a null check, so a null position throws.
        int position = positionArg.intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        WhatsAppViewModel viewModel = fragment.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(item, "item");
        boolean selected = item.selected;
        // The new value is the inverse of the clicked item's flag, written onto the entry stored
        // at position.
        viewModel.items.get(position).getFirst().selected = !selected;
        Pair<? extends FileSizeItem, ? extends CleanableCategory> pair = viewModel.items.get(position);
        ArrayList selectedEntries = new ArrayList();
        Iterator iterator = viewModel.items.iterator();
        // count the selected entries, then publish the changed item and the new count
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((FileSizeItem) ((Pair) next).getFirst()).selected) {
                    selectedEntries.add(next);
                }
            } else {
                // Counts over the whole list after the flip; with three entries of which two are
                // selected, the count published is 2.
                int selectedCount = selectedEntries.size();
                viewModel.itemChange.setValue(new IndexedItem<>(position, pair.getFirst()));
                viewModel.selectedCountLive.setValue(new CountEvent<>(selectedCount));
                return Unit.INSTANCE;
            }
        }
    }
}
