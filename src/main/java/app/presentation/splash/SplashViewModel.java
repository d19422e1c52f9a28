package app.presentation.splash;

import app.navigation.Navigator;

import b0.m.d0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the router so the privacy policy button can navigate.
 */
public final class SplashViewModel extends d0_2 {
    public final Navigator router;

    public SplashViewModel(Navigator router) {
        super();
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }
}
