/*
 * Builds QuickScanViewModel for a ViewModelProvider from six dependencies given to its
 * constructor. create checks the requested class, then passes the stored dependencies on in the
 * order the view model's constructor takes them.
 */
package app.quickscan;

import android.app.Application;

import app.navigation.Navigator;
import app.domain.repository.AppRepository;
import app.fetch2.AppListLoader;
import app.fetch2.GetUsedRamPercentUseCase;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

public final class QuickScanViewModelFactory implements Factory {
    public final GetUsedRamPercentUseCase getUsedRamPercent;
    public final QuickScanFragment context;
    public final AppListLoader getRunningApps;
    public final Application application;
    public final Navigator router;
    public final AppRepository appRepository;

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // isAssignableFrom asks whether the requested type can hold a QuickScanViewModel, so
        // QuickScanViewModel itself or a supertype such as ViewModel passes. For example,
        // create(ViewModel.class) still returns a QuickScanViewModel.
        if (cls.isAssignableFrom(QuickScanViewModel.class)) {
            // Argument order: fragment, navigator, loader, RAM use case, repository, application.
            return (T) new QuickScanViewModel(this.context, this.router, this.getRunningApps, this.getUsedRamPercent, this.appRepository, this.application);
        }
        // Any class that cannot hold a QuickScanViewModel, such as another view model, ends here.
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    /**
     * Each dependency is checked for null at construction, so create never passes a null on.
     */
    public QuickScanViewModelFactory(QuickScanFragment quickScanFragment, Navigator navigator, AppListLoader getRunningApps, GetUsedRamPercentUseCase getUsedRAMPercentUseCase, AppRepository appRepository, Application application) {
        Intrinsics.checkNotNullParameter(quickScanFragment, "context");
        Intrinsics.checkNotNullParameter(navigator, "router");
        Intrinsics.checkNotNullParameter(getRunningApps, "getRunningApps");
        Intrinsics.checkNotNullParameter(getUsedRAMPercentUseCase, "getUsedRAMPercentUseCase");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.context = quickScanFragment;
        this.router = navigator;
        this.getRunningApps = getRunningApps;
        this.getUsedRamPercent = getUsedRAMPercentUseCase;
        this.appRepository = appRepository;
        this.application = application;
    }
}
