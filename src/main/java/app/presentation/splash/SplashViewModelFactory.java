package app.presentation.splash;

import app.navigation.Navigator;

import b0.m.d0_2;
import b0.m.f0_2;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModelFactory implements f0_2 {
    public final Navigator router;

    public SplashViewModelFactory(Navigator router) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }

    @Override
    public <T extends d0_2> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // This accepts SplashViewModel and any supertype of it and throws for any other class.
        // Each call builds a new model sharing the one router.
        if (!modelClass.isAssignableFrom(SplashViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new SplashViewModel(this.router);
    }
}
