/*
 * Handles a click on the delete-selected button. It collects the second element of every
 * loadedApps pair whose AppItem is selected and queues that list on the view model's
 * AppDataSource, then drives the uninstall queue. Clicks are ignored while remainingApps holds
 * ClearEvent.
 */
package app.manager;

import android.view.View;

import app.apps.AppDataSource;
import app.fetch.AppFilter;
import app.manager.item.AppItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteSelectedListener implements View.OnClickListener {
    public final AppManagerFragment fragment;

    @Override
    public final void onClick(View view) {
        AppManagerViewModel appManagerViewModel = this.fragment.getAppManagerViewModel();
        // isLoading is true only while remainingApps holds ClearEvent.
        if (!appManagerViewModel.remainingApps.isLoading()) {
            AppFilter appFilter = appManagerViewModel.appManager;

            ArrayList selected = new ArrayList();
            for (Object pair : appManagerViewModel.loadedApps) {
                if (((AppItem) ((Pair) pair).getFirst()).selected) {
                    selected.add(pair);
                }
            }

            // The selected count is used as the initial capacity; for example, 3 selected pairs
            // give a list sized 3.
            ArrayList apps = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (Object pair : selected) {
                apps.add(((Pair) pair).getSecond());
            }
            // The view model's appManager is cast to AppDataSource, so any other AppFilter
            // implementation fails the cast.
            AppDataSource appDataSource = (AppDataSource) appFilter;
            if (appDataSource == null) {
                throw null;
            } else {
                Intrinsics.checkNotNullParameter(apps, "apps");
                // The handler is set before the apps are queued, so driveUninstallQueue runs with this
                // view model as handler.
                appDataSource.viewModel = appManagerViewModel;
                appDataSource.uninstallQueue.addAll(apps);
                // Processing starts even when nothing is selected, in which case the queue gains
                // no new entries.
                appDataSource.driveUninstallQueue();
            }
        }
    }

    public DeleteSelectedListener(AppManagerFragment appManagerFragment) {
        this.fragment = appManagerFragment;
    }
}
