package app.home;

import b0.m.d0_2;

import app.navigation.Navigator;

import e0.r.b.g;

public final class HomeViewModel extends d0_2 {
    /**
     * Set once at construction; HomeActionHandler reads this router on every tile click.
     */
    public final Navigator router;

    public HomeViewModel(Navigator router) {
        g.e(router, "router");
        this.router = router;
    }
}
