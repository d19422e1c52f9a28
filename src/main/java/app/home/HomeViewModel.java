package app.home;

import b0.m.d0_2;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends d0_2 {
    /**
     * Set once at construction; HomeActionHandler reads this router on every tile click.
     */
    public final Navigator router;

    public HomeViewModel(Navigator router) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }
}
