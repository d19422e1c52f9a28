/*
 * Reports the result of an interstitial load back to its InterstitialManager.
 */
package app.startup;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
  public final InterstitialManager manager;

  public InterstitialLoadCallback(InterstitialManager manager)
  {
    super();
    this.manager = manager;
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd)
  {
    this.manager.ad = interstitialAd;
    // Clearing isLoading lets a later loadAd call start a new request.
    this.manager.isLoading = false;
    // Starts the four-hour window that isAdAvailable checks.
    this.manager.loadTimeMillis = new Date().getTime();
    Log.d(InterstitialManager.LOG_TAG, "onAdLoaded.");
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError)
  {
    // Only isLoading is cleared. ad and loadTimeMillis keep earlier values, so an ad loaded before
    // can still count as available.
    this.manager.isLoading = false;
    Log.d(InterstitialManager.LOG_TAG, new StringBuilder("onAdFailedToLoad: ").append(loadAdError.getMessage()).toString());
  }
}
