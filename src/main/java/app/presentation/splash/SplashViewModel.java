package app.presentation.splash;

import app.navigation.Navigator;

import b0.m.d0_2;

import e0.r.b.g;

/**
 * Holds the router so the privacy policy button can navigate.
 */
public final class SplashViewModel extends d0_2 {
    public final Navigator router;

    public SplashViewModel(Navigator router) {
        super();
        g.e(router, "router");
        this.router = router;
    }
}
