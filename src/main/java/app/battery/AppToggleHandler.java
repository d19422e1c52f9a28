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

    public AppToggleHandler(BatteryReportFragment battery_report_fragment) {
        super(2);
        this.fragment = battery_report_fragment;
    }

    @Override
    public k e(Integer position, BatteryAppItem item) {
        int n = position.intValue();
        BatteryAppItem batteryItem = item;
        g.e(batteryItem, "item");
        BatteryReportViewModel battery_report_viewModel = this.fragment.getViewModel();
        g.e(batteryItem, "item");
        // The new state is the inverse of the clicked item's state. The position must be a valid
        // index into apps.
        boolean checked = !batteryItem.checked;
        ((BatteryAppItem) battery_report_viewModel.apps.get(n).a).checked = checked;
        e0.d pair = battery_report_viewModel.apps.get(n);
        ArrayList arrayList = new ArrayList();

        for (Object next : battery_report_viewModel.apps) {
            if (((BatteryAppItem) ((e0.d) next).a).checked) {
                arrayList.add(next);
            }
        }
        // For example, with 2 apps checked, toggling an unchecked one gives a count of 3.
        int size = arrayList.size();
        battery_report_viewModel.itemUpdates.f(new IndexedItem(n, pair.a));
        battery_report_viewModel.countEvent.f(new CountEvent(size));
        return k.a;
    }
}
