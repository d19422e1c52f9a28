/*
 * Logs a warning when a native ad fails to load. It keeps no reference to the cache and starts no
 * retry.
 */
package app.startup;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdListener extends AdListener {
  public NativeAdListener(NativeAdCache nativeAdCache) {}

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    Log.w("NATIVE_AD", "Native ad failed to load");
  }
}
