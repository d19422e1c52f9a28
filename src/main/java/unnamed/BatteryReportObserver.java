/*
 * Updates the battery report screen from LiveData values, acting on the BatteryReportFragment held
 * as target. onChanged branches first on kind, then on the event type. Under kind 0, a ClearEvent
 * starts the big toolbar animations and an ErrorEvent stops the logo animation. A CountEvent also
 * stops that animation, then shows the toolbar title with the app count, sets the subtitle and
 * hands the app list to the fragment's appAdapter. Kind 1 does only the CountEvent update and
 * ignores every other value.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.telrinix.R;
import com.telrinix.presentation.common.view.BigToolbarView;

import app.ui.ids.ResourceIds;
import ui.status.ClearEvent;
import ui.status.CountEvent;
import ui.status.DataResult;
import ui.status.ErrorEvent;
import app.battery.BatteryReportFragment;
import app.battery.apps.BatteryAppAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryReportObserver<T> implements Observer<T> {
    /**
     * Selects the branch in onChanged: 0 expects DataResult values, 1 reacts only to CountEvent
     * values, and any other kind makes onChanged throw a NullPointerException.
     */
    public final int kind;
    /**
     * Cast to BatteryReportFragment on every use, so it must be that fragment or onChanged throws
     * ClassCastException.
     */
    public final Object target;

    public BatteryReportObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            } else if (value instanceof CountEvent) {
                // Same view updates as the kind 0 CountEvent branch below, but without touching
                // the toolbar logo animation.
                TextView titleView = (TextView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_report_tv_toolbar_title);
                Intrinsics.checkNotNullExpressionValue(titleView, "battery_report_tv_toolbar_title");
                titleView.setVisibility(0);
                TextView subtitleView = (TextView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_report_tv_toolbar_text);
                Intrinsics.checkNotNullExpressionValue(subtitleView, "battery_report_tv_toolbar_text");
                subtitleView.setText(((BatteryReportFragment) this.target).getString(R.string.battery_report_subtitle));
                TextView countTitleView = (TextView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_report_tv_toolbar_title);
                Intrinsics.checkNotNullExpressionValue(countTitleView, "battery_report_tv_toolbar_title");
                // The title shows how many apps the event carries: a list of 3 entries sets the
                // text to 3. The data must be a List or the cast fails.
                countTitleView.setText(String.valueOf(((List) ((CountEvent) value).data).size()));
                BatteryAppAdapter adapter = ((BatteryReportFragment) this.target).appAdapter;
                List list = (List) ((CountEvent) value).data;
                if (adapter != null) {
                    Intrinsics.checkNotNullParameter(list, "apps");
                    // toMutableList builds a new list, so the adapter keeps its own copy and the
                    // event's list is not shared with it.
                    adapter.items = CollectionsKt.toMutableList(list);
                    // Tells the adapter's observers that its data changed, so the new items are
                    // picked up.
                    adapter.mObservable.notifyChanged();
                    return;
                }
                // Reached only when the fragment's appAdapter is still null, which throws a
                // NullPointerException after the title and subtitle were already set.
                throw null;
            }
        } else {
            DataResult dataResult = (DataResult) value;
            // A value of any other DataResult type falls through all three checks and changes
            // nothing.
            if (dataResult instanceof ClearEvent) {
                ((BigToolbarView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_big_toolbar)).startAnimations();
            } else if (dataResult instanceof CountEvent) {
                ((BigToolbarView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_big_toolbar)).logoView.clearAnimation();
                TextView titleView = (TextView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_report_tv_toolbar_title);
                Intrinsics.checkNotNullExpressionValue(titleView, "battery_report_tv_toolbar_title");
                titleView.setVisibility(0);
                TextView subtitleView = (TextView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_report_tv_toolbar_text);
                Intrinsics.checkNotNullExpressionValue(subtitleView, "battery_report_tv_toolbar_text");
                subtitleView.setText(((BatteryReportFragment) this.target).getString(R.string.battery_report_subtitle));
                TextView countTitleView = (TextView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_report_tv_toolbar_title);
                Intrinsics.checkNotNullExpressionValue(countTitleView, "battery_report_tv_toolbar_title");
                countTitleView.setText(String.valueOf(((List) ((CountEvent) dataResult).data).size()));
                BatteryAppAdapter adapter = ((BatteryReportFragment) this.target).appAdapter;
                List list = (List) ((CountEvent) dataResult).data;
                if (adapter != null) {
                    Intrinsics.checkNotNullParameter(list, "apps");
                    adapter.items = CollectionsKt.toMutableList(list);
                    adapter.mObservable.notifyChanged();
                    return;
                }
                throw null;
            } else if (dataResult instanceof ErrorEvent) {
                ((BigToolbarView) ((BatteryReportFragment) this.target).findCachedView(ResourceIds.battery_big_toolbar)).logoView.clearAnimation();
            }
        }
    }
}
