/*
 * Loads one interstitial at a time and treats it as usable for four hours.
 * InterstitialLoadCallback fills ad and loadTimeMillis and clears isLoading. InterstitialCallback
 * clears ad after the ad closes or fails to show, then calls loadAd again.
 */
package app.startup;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

/**
 * Loads interstitial ads and keeps track of their state.
 */
public final class InterstitialManager
{
  /**
   * 3,600,000 ms is one hour, so the product is 14,400,000 ms, or four hours, well within int
   * range.
   */
  private final long TIME_OUT_MS = 3600000 * 4;
  static final String LOG_TAG = "AppOpenAdManager";
  public InterstitialAd ad;
  public boolean isLoading;
  public long loadTimeMillis;
  public boolean isShowing;

  /*
  * Constructor.
  */
  public InterstitialManager()
  {
    super();
  }

  /**
   * Load an [InterstitialAd].
   * @param context the context to use for loading the ad.
   */
  public final void loadAd(Context context)
  {
    // A load in progress or a fresh ad both skip the request, so this method never starts two
    // loads at once.
    if (this.isLoading || this.isAdAvailable())
    {
    }
    else
    {
      this.isLoading = true;
      AdRequest request = (new AdRequest.Builder()).build();
      InterstitialAd.load(
        context,
        "YOUR_INTERSTITIAL_AD_UNIT_ID",
        request,
        new InterstitialLoadCallback(this));
    }
  }

  public final boolean isAdAvailable()
  {
    if (this.ad != null) {
      long dateDifference = ((new Date()).getTime() - this.loadTimeMillis);
      // A strict bound: an ad exactly 14,400,000 ms old already counts as expired.
      if( dateDifference < TIME_OUT_MS) {
        return true;
      }
    }

    return false;
  }
}
