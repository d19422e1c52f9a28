package app.presentation.splash;

import app.navigation.Navigator;

import b0.m.d0_2;
import b0.m.f0_2;

import e0.r.b.g;

public final class SplashViewModelFactory implements f0_2 {
    public final Navigator router;

    public SplashViewModelFactory(Navigator router) {
        g.e(router, "router");
        this.router = router;
    }

    @Override
    public <T extends d0_2> T a(Class<T> modelClass) {
        g.e(modelClass, "modelClass");
        // This accepts SplashViewModel and any supertype of it and throws for any other class.
        // Each call builds a new model sharing the one router.
        if (!modelClass.isAssignableFrom(SplashViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return (T) new SplashViewModel(this.router);
    }
}
