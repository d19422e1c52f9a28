/*
 * Full-screen callbacks for a shown interstitial. When the ad is dismissed or fails to show, it
 * resets the manager, notifies the listener and asks the manager to load the next ad, with the
 * activity as context.
 */
package app.startup;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.telrinix.presentation.App;

public final class InterstitialCallback extends FullScreenContentCallback
{
  public final Activity activity;
  public final App.OnShowAdCompleteListener listener;
  public final InterstitialManager manager;

  public InterstitialCallback(
      InterstitialManager manager,
      App.OnShowAdCompleteListener listener,
      Activity activity)
  {
    super();
    this.manager = manager;
    this.listener = listener;
    this.activity = activity;
  }

  @Override
  public void onAdDismissedFullScreenContent()
  {
    // Clearing ad first makes isAdAvailable false, so the reload below is not skipped because of
    // the ad just used.
    this.manager.ad = null;
    this.manager.isShowing = false;
    Log.d(InterstitialManager.LOG_TAG, "onAdDismissedFullScreenContent.");
    // Runs before the reload starts, so the caller can go on right away.
    this.listener.onAdComplete();
    this.manager.loadAd(this.activity);
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError)
  {
    this.manager.ad = null;
    this.manager.isShowing = false;
    Log.d(InterstitialManager.LOG_TAG, new StringBuilder("onAdFailedToShowFullScreenContent: ").append(adError.getMessage()).toString());
    // The listener is notified on failure as well, so the caller goes on whether or not the ad
    // appeared.
    this.listener.onAdComplete();
    this.manager.loadAd(this.activity);
  }

  @Override
  public void onAdShowedFullScreenContent()
  {
    Log.d(InterstitialManager.LOG_TAG, "onAdShowedFullScreenContent.");
  }
}
