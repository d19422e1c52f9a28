/*
 * Builds a BatteryReportViewModel from the fragment, router, app list loader, repository and
 * application that the fragment's factory provider passes in. Any unrelated requested class is
 * rejected with IllegalArgumentException.
 */
package app.battery;

import android.app.Application;

import app.domain.repository.AppRepository;
import app.fetch2.AppListLoader;
import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class BatteryReportViewModelFactory
        implements Factory {
    public final BatteryReportFragment fragment;
    public final Navigator router;
    public final AppListLoader getRunningApps;
    public final AppRepository appRepository;
    public final Application application;

    public BatteryReportViewModelFactory(BatteryReportFragment fragment, Navigator router, AppListLoader getRunningApps, AppRepository appRepository, Application application) {
        Intrinsics.checkNotNullParameter(fragment, "context");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(getRunningApps, "getRunningApps");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.fragment = fragment;
        this.router = router;
        this.getRunningApps = getRunningApps;
        this.appRepository = appRepository;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Object viewModel;
        // isAssignableFrom accepts BatteryReportViewModel and its supertypes. For example,
        // create(ViewModel.class) returns a new BatteryReportViewModel, while an unrelated view
        // model class throws.
        if (!modelClass.isAssignableFrom(BatteryReportViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        // Each call builds a new instance; ViewModelProvider keeps the result in its store, so the
        // factory runs once per store.
        viewModel = new BatteryReportViewModel(fragment, router, getRunningApps, appRepository, application);

        return (T) viewModel;
    }
}
