package app.battery;

import android.app.Application;

import app.domain.repository.AppRepository;
import app.fetch2.AppListLoader;
import app.navigation.Navigator;

import b0.m.d0;
import b0.m.f0;

import e0.r.b.g;

/**
 * Creates BatteryReportViewModel from the fragment, router, loader, repository and application
 * passed in.
 */
public final class BatteryReportViewModelFactory
        implements f0 {
    public final BatteryReportFragment fragment;
    public final Navigator router;
    public final AppListLoader getRunningApps;
    public final AppRepository appRepository;
    public final Application application;

    public BatteryReportViewModelFactory(BatteryReportFragment fragment, Navigator router, AppListLoader getRunningApps, AppRepository appRepository, Application application) {
        g.e(fragment, "context");
        g.e(router, "router");
        g.e(getRunningApps, "getRunningApps");
        g.e(appRepository, "appRepository");
        g.e(application, "application");
        this.fragment = fragment;
        this.router = router;
        this.getRunningApps = getRunningApps;
        this.appRepository = appRepository;
        this.application = application;
    }

    @Override
    public <T extends d0> T a(Class<T> modelClass) {
        g.e(modelClass, "modelClass");
        Object viewModel;
        // Accepts BatteryReportViewModel or any of its supertypes. Any other class throws
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(BatteryReportViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

        viewModel = new BatteryReportViewModel(fragment, router, getRunningApps, appRepository, application);

        return (T) viewModel;
    }
}
