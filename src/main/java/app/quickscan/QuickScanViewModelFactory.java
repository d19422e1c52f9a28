package app.quickscan;

import android.app.Application;

import app.navigation.Navigator;
import app.domain.repository.AppRepository;
import app.fetch2.AppListLoader;
import app.fetch2.GetUsedRamPercentUseCase;

import b0.m.d0_2;
import b0.m.f0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds QuickScanViewModel with the screen's dependencies, because its constructor takes
 * arguments.
 */
public final class QuickScanViewModelFactory implements f0_2 {
    public final GetUsedRamPercentUseCase getUsedRamPercent;
    public final QuickScanFragment context;
    public final AppListLoader getRunningApps;
    public final Application application;
    public final Navigator router;
    public final AppRepository appRepository;

    @Override
    public final <T extends d0_2> T a(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Accepts any requested class that QuickScanViewModel can be assigned to, which means that
        // class or a supertype. Any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(QuickScanViewModel.class)) {
            return (T) new QuickScanViewModel(this.context, this.router, this.getRunningApps, this.getUsedRamPercent, this.appRepository, this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    /**
     * Only stores references. No view model exists until a is called.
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
