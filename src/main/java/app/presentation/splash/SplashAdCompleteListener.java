package app.presentation.splash;

import app.home.HomeFragment;
import app.navigation.AppNavigator;

import b0.j.d.a0_2;
import b0.j.d.i;

import com.telrinix.R;
import com.telrinix.presentation.App;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdCompleteListener implements App.OnShowAdCompleteListener {
    public final HomeMenuFragment splash;

    public SplashAdCompleteListener(HomeMenuFragment splash) {
        this.splash = splash;
    }

    // Replaces the splash screen with the home screen.
    @Override
    public void onAdComplete() {
        // Any missing link (router, static activity or fragment manager) throws instead of being
        // skipped.
        if ((AppNavigator) HomeMenuFragment.getRouter(this.splash) == null) {
            throw null;
        }
        i activity = AppNavigator.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        a0_2 fragmentManager = activity.l();
        if (fragmentManager == null) {
            throw null;
        }
        // A new HomeFragment is created on each call, so calling this twice builds two.
        b0.j.d.a transaction = new b0.j.d.a(fragmentManager);
        transaction.b(R.id.fragment_container, new HomeFragment());
        transaction.g();
    }
}
