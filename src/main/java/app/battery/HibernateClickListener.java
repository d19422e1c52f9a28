/*
 * Handles the hibernate button click. With usage access, it moves the checked apps out of the view
 * model's list, caches their AppInfo, records their packages, saves what was last run, and opens
 * the result screen with the number moved. Without access, it only counts the checked apps,
 * possibly resets the saved state, and opens the result screen with the permission flag false.
 */
package app.battery;

import android.view.View;

import app.info.AppInfo;
import app.data.AppConfig;
import ui.status.ClearEvent;
import app.battery.apps.BatteryAppItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class HibernateClickListener implements View.OnClickListener {
    public final BatteryReportFragment fragment;

    public HibernateClickListener(BatteryReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BatteryReportFragment fragment = this.fragment;
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        if (fragment.hasUsageAccess(activity)) {
            BatteryReportViewModel viewModel = this.fragment.getViewModel();
            // Runs only while selectionEvent is not loading, and ClearEvent is posted before any
            // work. The next loaded list takes the lock off again.
            if (!viewModel.selectionEvent.isLoading()) {
                viewModel.selectionEvent.setValue(ClearEvent.INSTANCE);
                Iterator<Pair<BatteryAppItem, AppInfo>> it = viewModel.apps.iterator();
                ArrayList hibernatedApps = new ArrayList();

                // Move the checked apps out of the list and remember their packages
                while (it.hasNext()) {
                    Pair pair = it.next();
                    if (((BatteryAppItem) pair.getFirst()).checked) {
                        viewModel.selectedPackages.add(((AppInfo) pair.getSecond()).packageName);
                        hibernatedApps.add(pair.getSecond());
                        // Removing through the iterator keeps the loop valid; removing from the
                        // list directly would throw ConcurrentModificationException.
                        it.remove();
                    }
                }

                ((AppConfig) viewModel.appRepository).setCachedApps(hibernatedApps);
                ArrayList checkedApps = new ArrayList();

                for (Object next : viewModel.apps) {
                    if (((BatteryAppItem) ((Pair) next).getFirst()).checked) {
                        checkedApps.add(next);
                    }

                }
                // Every checked entry was just removed, so the count here is 0, and the branch
                // runs only when the list is now empty. For example, with 5 apps and all checked,
                // 0 equals 0 and the date is saved; with 2 of 5 checked, 0 differs from 3 and the
                // packages are saved instead.
                if (checkedApps.size() == viewModel.apps.size()) {
                    ((AppConfig) viewModel.appRepository).setLastExecutedApps(SetsKt.emptySet());
                    ((AppConfig) viewModel.appRepository).setBatteryReportLastExecutedDate(new Date());
                } else {
                    ((AppConfig) viewModel.appRepository).setLastExecutedApps(CollectionsKt.toSet(viewModel.selectedPackages));
                }

                // The count is the number of apps moved out of the list.
                viewModel.showResult(hibernatedApps.size(), true, true, true);
            }
        } else {
            BatteryReportViewModel viewModel = this.fragment.getViewModel();
            ArrayList checkedApps = new ArrayList();

            for (Object next : viewModel.apps) {
                if (((BatteryAppItem) ((Pair) next).getFirst()).checked) {
                    checkedApps.add(next);
                }
            }
            int size = checkedApps.size();
            // Here nothing was removed, so this holds when every app is checked or the list is
            // empty, as with 4 of 4.
            if (size == viewModel.apps.size()) {
                ((AppConfig) viewModel.appRepository).setLastExecutedApps(SetsKt.emptySet());
                ((AppConfig) viewModel.appRepository).setBatteryReportLastExecutedDate(new Date());
            }
            viewModel.showResult(size, true, false, true);
        }
    }
}
