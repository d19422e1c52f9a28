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
    public k e(Integer i, AppItem s) {
        int intValue = ((Number) i).intValue();
        AppItem appItem = (AppItem) s;
        g.e(appItem, "item");
        AppManagerViewModel appManagerViewModel = this.fragment.getAppManagerViewModel();
        if (appManagerViewModel == null) {
            throw null;
        }
        g.e(appItem, "app");

        ((AppItem) appManagerViewModel.selectedApps.get(intValue).a).selected = !appItem.selected;
        AppItem nestedAppItem = appManagerViewModel.selectedApps.get(intValue).a;

        Iterable list2 = appManagerViewModel.selectedApps;
        ArrayList list = new ArrayList();
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            e0.d it1 = (e0.d) it.next();

            if (((AppItem) it1.a).selected) {
                list.add(it1);
            }

        }

        // With two rows selected after the toggle, this posts IndexedItem(index, item), then
        // CountEvent(2).
        int size = list.size();
        appManagerViewModel.events.f(new IndexedItem(intValue, nestedAppItem));
        appManagerViewModel.appCount.f(new CountEvent(size));
        return k.a;
    }

    public ItemToggleHandler(AppManagerFragment appManagerFragment) {
        super(2);
        this.fragment = appManagerFragment;
    }
}
