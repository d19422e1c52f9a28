/*
 * Applies an item change posted to the view model's itemChange to the fragment's adapter. It
 * replaces the adapter item at the posted index and notifies a change for that single row.
 */
package app.battery;

import ui.status.IndexedItem;
import app.battery.apps.BatteryAppAdapter;
import app.battery.apps.BatteryAppItem;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ListUpdateObserver<T> implements Observer<Object> {
    public final BatteryReportFragment fragment;

    public ListUpdateObserver(BatteryReportFragment batteryReportFragment) {
        this.fragment = batteryReportFragment;
    }

    @Override
    public void onChanged(Object it) {
        IndexedItem indexedItem = (IndexedItem) it;
        BatteryAppAdapter batteryAppAdapter = this.fragment.appAdapter;
        int position = indexedItem.index;
        BatteryAppItem batteryAppItem = (BatteryAppItem) indexedItem.value;
        Intrinsics.checkNotNullParameter(batteryAppItem, "app");
        // The index serves both the view model's apps list and the adapter's items, so both lists
        // must keep the same order; an index out of range throws.
        batteryAppAdapter.items.set(position, batteryAppItem);
        // Notify the adapter that the item at this position changed
        batteryAppAdapter.mObservable.notifyItemRangeChanged(position, 1);
    }
}
