/*
 * Flips the checked state of one app row when the adapter reports a tap with its position and
 * item. It writes the new flag into the view model's apps list at that position, counts every
 * checked entry, and posts the changed item to itemChange and the count to countEvent for the
 * fragment's observers.
 */
package app.battery;

import ui.status.CountEvent;
import ui.status.IndexedItem;
import app.battery.apps.BatteryAppItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppToggleHandler extends Lambda<Unit> implements Function2<Integer, BatteryAppItem, Unit> {
    public final BatteryReportFragment fragment;

    public AppToggleHandler(BatteryReportFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer position, BatteryAppItem item) {
        int index = position.intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        BatteryReportViewModel viewModel = this.fragment.getViewModel();
        Intrinsics.checkNotNullParameter(item, "item");
        // The new flag is the negation of the passed item's flag, but it is stored on the list
        // entry at the same index.
        boolean checked = !item.checked;
        ((BatteryAppItem) viewModel.apps.get(index).getFirst()).checked = checked;
        Pair pair = viewModel.apps.get(index);
        ArrayList checkedApps = new ArrayList();

        // The count covers the whole list after the flip. For example, with four entries of which
        // one was checked, tapping an unchecked row yields 2.
        for (Object next : viewModel.apps) {
            if (((BatteryAppItem) ((Pair) next).getFirst()).checked) {
                checkedApps.add(next);
            }
        }
        int size = checkedApps.size();
        viewModel.itemChange.setValue(new IndexedItem(index, pair.getFirst()));
        viewModel.countEvent.setValue(new CountEvent(size));
        return Unit.INSTANCE;
    }
}
