/*
 * Holds the navigator that home actions read to open other screens; a null router throws
 * immediately.
 */
package app.home;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public final Navigator router;

    public HomeViewModel(Navigator router) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }
}
