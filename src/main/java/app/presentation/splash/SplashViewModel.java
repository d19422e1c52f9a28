/*
 * Holds the navigator for the splash screen; the privacy policy button reaches it through router.
 */
package app.presentation.splash;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
    public final Navigator router;

    public SplashViewModel(Navigator router) {
        super();
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }
}
