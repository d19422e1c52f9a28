/*
 * Reacts to full-screen events of an app-open ad held by OpenAdManager. When the ad is dismissed
 * or fails to show, it clears the manager's ad and isShowing flag, tells the listener the ad step
 * is finished, and asks the manager to load the next ad with the same activity. A successful show
 * is only logged.
 */
package app.startup;

import android.app.Activity;
import android.util.Log;

import app.util.text.builders.StringBuilders;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.telrinix.presentation.App;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final OpenAdManager manager;
    public final App.OnShowAdCompleteListener listener;
    public final Activity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        OpenAdManager openAdManager = this.manager;
        // With ad cleared, isAdAvailable returns false, so the loadAd call below can start a new
        // request unless a load is already running.
        openAdManager.ad = null;
        openAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // The listener is called before the reload, so the app continues without waiting for the
        // next ad.
        this.listener.onAdComplete();
        this.manager.loadAd(this.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        OpenAdManager openAdManager = this.manager;
        openAdManager.ad = null;
        openAdManager.isShowing = false;
        // Logs the error's message after a fixed prefix.
        Log.d("AppOpenAdManager", StringBuilders.newBuilder("onAdFailedToShowFullScreenContent: ").append(adError.getMessage()).toString());
        this.listener.onAdComplete();
        this.manager.loadAd(this.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    public AppOpenAdCallback(OpenAdManager manager, App.OnShowAdCompleteListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }
}
