package app.manager;

import android.view.View;

import app.apps.AppDataSource;
import app.fetch.AppFilter;
import app.info.AppInfo;
import app.manager.item.AppItem;

import c0.b.b.d.i.a.mq;

import e0.r.b.g;

import java.util.ArrayList;

public final class DeleteSelectedListener implements View.OnClickListener {
    public final AppManagerFragment fragment;

    @Override
    public final void onClick(View view) {
        AppManagerViewModel appManagerViewModel = this.fragment.getAppManagerViewModel();
        if (!appManagerViewModel.filteredApps.isLoading()) {
            AppFilter appFilter = appManagerViewModel.appManager;
            Iterable selectedApps = appManagerViewModel.selectedApps;

            ArrayList arrayList = new ArrayList();
            // Each entry is a pair whose a is an AppItem and b an AppInfo; only pairs with a
            // selected item are kept.
            for (Object next : selectedApps) {
                Object obj = next;
                if (((AppItem) ((e0.d) obj).a).selected) {
                    arrayList.add(obj);
                }
            }

            ArrayList arrayList6 = new ArrayList(mq.j(arrayList, 10));
            for (Object next2 : arrayList) {
                arrayList6.add((AppInfo) ((e0.d) next2).b);
            }
            // appManager must be an AppDataSource, or the cast fails; a null throws
            // NullPointerException.
            AppDataSource appDataSource2 = (AppDataSource) appFilter;
            if (appDataSource2 == null) {
                throw null;
            } else {
                g.e(arrayList6, "apps");
                // The handler is set before the apps are queued, so processQueue runs with this
                // view model as handler.
                appDataSource2.presenter = appManagerViewModel;
                // Apps are appended, so entries already queued stay in place.
                appDataSource2.uninstallQueue.addAll(arrayList6);
                appDataSource2.driveUninstallQueue();
            }
        }
    }

    public DeleteSelectedListener(AppManagerFragment appManagerFragment) {
        this.fragment = appManagerFragment;
    }
}
