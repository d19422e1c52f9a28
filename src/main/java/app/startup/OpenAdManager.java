/*
 * Holds at most one app-open ad together with its load time, and starts a load only when none is
 * in progress and no fresh ad is held.
 */
package app.startup;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAdManager {
    /**
     * Set to null by AppOpenAdCallback when the ad is dismissed or fails to show.
     */
    public AppOpenAd ad;
    /**
     * Set to true when a request starts, which blocks further loadAd calls.
     */
    public boolean isLoading;
    public boolean isShowing;
    /**
     * Epoch milliseconds of the load; isAdAvailable compares it with the current time.
     */
    public long loadTime;

    public final boolean isAdAvailable() {
        // a loaded ad counts as available for four hours after loading
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!this.isLoading && !isAdAvailable()) {
            this.isLoading = true;
            // The result is handled by AppOpenLoadCallback, which receives this manager.
            AppOpenAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), 1, new AppOpenLoadCallback(this));
        }
    }
}
