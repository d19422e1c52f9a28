package app.battery;

import ui.status.CountEvent;
import ui.status.IndexedItem;
import app.battery.apps.BatteryAppItem;

import e0.k;
import e0.r.a.p;
import e0.r.b.g;

import java.util.ArrayList;

/**
 * Toggles an app's checked state from a row click, then publishes the changed row and the new
 * checked count.
 */
public final class AppToggleHandler extends e0.r.b.h implements p<Integer, BatteryAppItem, k> {
    public final BatteryReportFragment fragment;

    public AppToggleHandler(BatteryReportFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public k e(Integer position, BatteryAppItem item) {
        int index = position.intValue();
        g.e(item, "item");
        BatteryReportViewModel viewModel = this.fragment.getViewModel();
        g.e(item, "item");
        // The new state is the inverse of the clicked item's state. The position must be a valid
        // index into apps.
        boolean checked = !item.checked;
        ((BatteryAppItem) viewModel.apps.get(index).a).checked = checked;
        e0.d pair = viewModel.apps.get(index);
        ArrayList checkedApps = new ArrayList();

        for (Object next : viewModel.apps) {
            if (((BatteryAppItem) ((e0.d) next).a).checked) {
                checkedApps.add(next);
            }
        }
        // For example, with 2 apps checked, toggling an unchecked one gives a count of 3.
        int size = checkedApps.size();
        viewModel.itemUpdates.f(new IndexedItem(index, pair.a));
        viewModel.countEvent.f(new CountEvent(size));
        return k.a;
    }
}
