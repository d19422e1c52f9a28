/*
 * Performs the delayed ad step of the splash screen for HomeMenuFragment. It first marks the step
 * as done, then consults the App's OpenAdManager. If an ad is already showing, it does nothing
 * more. If no ad is loaded, it moves on at once through SplashAdCompleteListener and starts a new
 * load. Otherwise it attaches an AppOpenAdCallback carrying that listener and shows the ad in the
 * current activity.
 */
package app.presentation.splash;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import app.startup.AppOpenAdCallback;
import app.startup.OpenAdManager;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telrinix.presentation.App;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAdRunnable implements Runnable {
    public final HomeMenuFragment fragment;

    public ShowAdRunnable(HomeMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // This is set before anything else, so a later onResume does not post this runnable again, even
        // when nothing is shown below.
        this.fragment.adTriggered = true;
        Activity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Application application = requireActivity.getApplication();
        // Any other Application type becomes null here, so run ends with no ad shown and no
        // listener called.
        if (!(application instanceof App)) {
            application = null;
        }
        App app = (App) application;
        if (app != null) {
            SplashAdCompleteListener onShowAdCompleteListener = new SplashAdCompleteListener(this.fragment);
            Intrinsics.checkNotNullParameter(onShowAdCompleteListener, "onShowAdCompleteListener");
            Activity currentActivity = app.currentActivity;
            // With no current activity, run also returns without calling the listener.
            if (currentActivity != null) {
                OpenAdManager openAdManager = app.openAdManager;
                if (openAdManager != null) {
                    Intrinsics.checkNotNullParameter(currentActivity, "activity");
                    Intrinsics.checkNotNullParameter(onShowAdCompleteListener, "onShowAdCompleteListener");
                    // This branch returns without calling the listener, so no second show is
                    // started while one is on screen.
                    if (openAdManager.isShowing) {
                        Log.d("AppOpenAdManager", "The app open ad is already showing.");
                        return;
                    } else if (!openAdManager.isAdAvailable()) {
                        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                        // The listener runs before loadAd, so the splash moves on now instead of
                        // waiting for the new load.
                        onShowAdCompleteListener.onAdComplete();
                        openAdManager.loadAd(currentActivity);
                        return;
                    } else {
                        Log.d("AppOpenAdManager", "Will show ad.");
                        AppOpenAd appOpenAd = openAdManager.ad;
                        Intrinsics.checkNotNull(appOpenAd);
                        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(openAdManager, onShowAdCompleteListener, currentActivity));
                        // isShowing is set before show(), so a run that arrives while the ad is up
                        // takes the first branch.
                        openAdManager.isShowing = true;
                        AppOpenAd appOpenAd2 = openAdManager.ad;
                        Intrinsics.checkNotNull(appOpenAd2);
                        appOpenAd2.show(currentActivity);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("openAdManager");
                    throw null;
                }
            }
        }
    }
}
