package app.manager;

import ui.status.CountEvent;
import ui.status.IndexedItem;
import app.manager.item.AppItem;

import e0.k;
import e0.r.a.p;
import e0.r.b.g;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Row click handler: flips the row's selection, then publishes the changed row and the new
 * selected count.
 */
public final class ItemToggleHandler extends e0.r.b.h implements p<Integer, AppItem, k> {
    public final AppManagerFragment fragment;

    @Override
    public k e(Integer position, AppItem appItem) {
        int index = position.intValue();
        g.e(appItem, "item");
        AppManagerViewModel appManagerViewModel = this.fragment.getAppManagerViewModel();
        if (appManagerViewModel == null) {
            throw null;
        }
        g.e(appItem, "app");

        appManagerViewModel.loadedApps.get(index).a.selected = !appItem.selected;
        AppItem toggledItem = appManagerViewModel.loadedApps.get(index).a;

        ArrayList selected = new ArrayList();
        Iterator iterator = appManagerViewModel.loadedApps.iterator();
        while (iterator.hasNext()) {
            e0.d pair = (e0.d) iterator.next();

            if (((AppItem) pair.a).selected) {
                selected.add(pair);
            }

        }

        // With two rows selected after the toggle, this posts IndexedItem(index, item), then
        // CountEvent(2).
        int size = selected.size();
        appManagerViewModel.changedItem.f(new IndexedItem(index, toggledItem));
        appManagerViewModel.selectedCount.f(new CountEvent(size));
        return k.a;
    }

    public ItemToggleHandler(AppManagerFragment appManagerFragment) {
        super(2);
        this.fragment = appManagerFragment;
    }
}
