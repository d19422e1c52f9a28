/*
 * Runs when a list row is clicked, receiving its position and item. It flips the selected flag of
 * the matching loadedApps entry and recounts the selected entries. It then publishes the changed
 * item on itemChange, which AppAdapterObserver applies to the adapter, and the new count on
 * selectedCount.
 */
package app.manager;

import ui.status.CountEvent;
import ui.status.IndexedItem;
import app.manager.item.AppItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemToggleHandler extends Lambda<Unit> implements Function2<Integer, AppItem, Unit> {
    public final AppManagerFragment fragment;

    @Override
    public Unit invoke(Integer position, AppItem appItem) {
        int index = position.intValue();
        Intrinsics.checkNotNullParameter(appItem, "item");
        AppManagerViewModel appManagerViewModel = this.fragment.getAppManagerViewModel();
        if (appManagerViewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(appItem, "app");

        // The new flag is the opposite of the clicked item's flag, written into the loadedApps
        // entry at the same index. The position must therefore point to the same app in loadedApps
        // as in the adapter.
        appManagerViewModel.loadedApps.get(index).getFirst().selected = !appItem.selected;
        AppItem toggledItem = appManagerViewModel.loadedApps.get(index).getFirst();

        ArrayList selected = new ArrayList();
        Iterator iterator = appManagerViewModel.loadedApps.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();

            if (((AppItem) pair.getFirst()).selected) {
                selected.add(pair);
            }

        }

        // For example, clicking an unselected item when two of five are already selected gives 3;
        // clicking one of those two gives 1.
        int size = selected.size();
        // itemChange is set before selectedCount, so with active observers the row is updated
        // before the count is shown.
        appManagerViewModel.itemChange.setValue(new IndexedItem(index, toggledItem));
        appManagerViewModel.selectedCount.setValue(new CountEvent(size));
        return Unit.INSTANCE;
    }

    public ItemToggleHandler(AppManagerFragment appManagerFragment) {
        super(2);
        this.fragment = appManagerFragment;
    }
}
