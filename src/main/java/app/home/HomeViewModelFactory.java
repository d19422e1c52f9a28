package app.home;

import b0.m.d0_2;
import b0.m.f0_2;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModelFactory implements f0_2 {
    public final Navigator router;

    public HomeViewModelFactory(Navigator router) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }

    @Override
    public <T extends d0_2> T a(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts HomeViewModel or any supertype of it, and each call returns a new instance. Any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(router);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
