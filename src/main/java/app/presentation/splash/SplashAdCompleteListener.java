/*
 * Moves from the splash screen to the home screen. ShowAdRunnable calls it directly when no ad is
 * ready and hands it to AppOpenAdCallback when an ad is shown.
 */
package app.presentation.splash;

import app.home.HomeFragment;
import app.navigation.AppNavigator;

import com.telrinix.R;
import com.telrinix.presentation.App;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class SplashAdCompleteListener implements App.OnShowAdCompleteListener {
    public final HomeMenuFragment splash;

    public SplashAdCompleteListener(HomeMenuFragment splash) {
        this.splash = splash;
    }

    // Replaces the splash screen with the home screen.
    @Override
    public void onAdComplete() {
        // The fragment's router is only checked for null here; the transaction goes through the
        // static AppNavigator.activity, which must already be set.
        if ((AppNavigator) HomeMenuFragment.getRouter(this.splash) == null) {
            throw null;
        }
        FragmentActivity activity = AppNavigator.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, new HomeFragment());
        // commitAllowingStateLoss does not throw if the activity has already saved its state,
        // which can happen when this runs after the delay or after an ad.
        transaction.commitAllowingStateLoss();
    }
}
