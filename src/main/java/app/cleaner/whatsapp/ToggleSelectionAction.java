package app.cleaner.whatsapp;

import ui.status.CountEvent;
import ui.status.IndexedItem;
import app.filelist.FileSizeItem;
import storage.files.CleanableCategory;

import e0.k;
import e0.r.a.p;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Row click handler. It flips one row's selection in the view model, then publishes that row and
 * the new selected count.
 */
public final class ToggleSelectionAction extends e0.r.b.h implements p<Integer, FileSizeItem, k> {

    public final WhatsAppFragment fragment;

    public ToggleSelectionAction(WhatsAppFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public k e(Integer positionArg, FileSizeItem item) {
        int position = positionArg.intValue();
        e0.r.b.g.e(item, "item");
        WhatsAppViewModel viewModel = fragment.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        e0.r.b.g.e(item, "item");
        // The new value is the inverse of the passed item's flag, and it is stored on the view
        // model's entry at the same position.
        boolean selected = item.selected;
        viewModel.items.get(position).a.selected = !selected;
        e0.d<? extends FileSizeItem, ? extends CleanableCategory> pair = viewModel.items.get(position);
        ArrayList selectedEntries = new ArrayList();
        Iterator iterator = viewModel.items.iterator();
        // count the selected entries, then publish the changed item and the new count
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((FileSizeItem) ((e0.d) next).a).selected) {
                    selectedEntries.add(next);
                }
            } else {
                // The count covers every entry. For example, if two of five rows are selected and
                // an unselected third is toggled, the count becomes 3.
                int selectedCount = selectedEntries.size();
                viewModel.resultLive.f(new IndexedItem<>(position, pair.a));
                viewModel.selectedCountLive.f(new CountEvent<>(selectedCount));
                return k.a;
            }
        }
    }
}
