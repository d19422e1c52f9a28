/*
 * Reports the result of an app open ad load back to its OpenAdManager.
 */
package app.startup;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
  public final OpenAdManager manager;

  public AppOpenLoadCallback(OpenAdManager manager)
  {
    super();
    this.manager = manager;
  }

  @Override
  public void onAdLoaded(AppOpenAd appOpenAd)
  {
    this.manager.ad = appOpenAd;
    // Clearing isLoading lets the manager start another load.
    this.manager.isLoading = false;
    this.manager.loadTime = new Date().getTime();
    Log.d("AppOpenAdManager", "onAdLoaded.");
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError)
  {
    // Only isLoading is cleared. ad and loadTime keep their earlier values, so an ad loaded before
    // stays in place.
    this.manager.isLoading = false;
    Log.d("AppOpenAdManager", new StringBuilder("onAdFailedToLoad: ").append(loadAdError.getMessage()).toString());
  }
}
