/*
 * Loads native ads and binds them into a NativeAdView. The constructor builds the AdLoader and
 * requests the first ad right away. Each loaded ad replaces the stored one and calls
 * populateAdView. That method does nothing until both adView and nativeAd are set. An ad that
 * loads before adView is assigned is only kept, and a later populateAdView call after assigning
 * adView shows it.
 */
package app.startup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telrinix.R;

public class NativeAdCache {
  public static NativeAdCache instance;

  public NativeAdView adView;

  public NativeAd nativeAd;

  /**
   * Milliseconds since the epoch at the last successful load, or 0 if none.
   */
  public long lastLoadTime = 0;

  public boolean isShowing = false;

  public Context context;

  public AdLoader adLoader;

  public NativeAdCache(Context context) {
    this.context = context;

    adLoader = new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
      .forNativeAd(
          ad -> {
            // This method is called when the ad's assets have been downloaded successfully.

            if(nativeAd != null) {
              // Destroys the replaced ad, releasing its resources, before the new one takes its
              // place.
              nativeAd.destroy();
            }

            nativeAd = ad;

            lastLoadTime = System.currentTimeMillis();

            Log.w("NATIVE_AD", "Native Ad loaded");

            // Reset here; populateAdView sets it true only if it gets as far as binding.
            isShowing = false;

            // Runs inside the load callback, so a view that is already assigned shows each new ad
            // at once.
            populateAdView();
          })
      .withAdListener(new NativeAdListener(this))
      .withNativeAdOptions(new NativeAdOptions.Builder().build())
      .build();

    // Called last, after adLoader is assigned, because loadAd uses it.
    loadAd();
  }

  public final void loadAd() {
    adLoader.loadAd(new AdRequest.Builder().build());
  }

  public final void populateAdView() {
    // Early return when either piece is missing; isShowing then stays false.
    if(adView == null || nativeAd == null)
      return;

    isShowing = true;

    adView.setVisibility(View.VISIBLE);

    MediaView media = adView.findViewById(R.id.ad_media);
    // Set before the media content is assigned, so image children added for that content get
    // adjustViewBounds.
    media.setOnHierarchyChangeListener(new ImageAdjustListener(this));
    adView.setMediaView(media);
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.setPriceView(adView.findViewById(R.id.ad_price));
    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
    adView.setStoreView(adView.findViewById(R.id.ad_store));
    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

    if (nativeAd.getBody() == null) {
      // INVISIBLE keeps the view's space in the layout, so the other views do not shift.
      adView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      adView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

    if (nativeAd.getCallToAction() == null) {
      adView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
      adView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }
        
    if (nativeAd.getIcon() == null) {
      // The icon uses GONE, which removes its space, unlike the INVISIBLE used for the other
      // optional assets.
      adView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
      adView.getIconView().setVisibility(View.VISIBLE);
    }

    if (nativeAd.getPrice() == null) {
      adView.getPriceView().setVisibility(View.INVISIBLE);
    } else {
      adView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
    }

    if (nativeAd.getStore() == null) {
      adView.getStoreView().setVisibility(View.INVISIBLE);
    } else {
      adView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
    }

    if (nativeAd.getStarRating() == null) {
      adView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
      ((RatingBar) adView.getStarRatingView())
        .setRating(nativeAd.getStarRating().floatValue());
      adView.getStarRatingView().setVisibility(View.VISIBLE);
    }
        
    if (nativeAd.getAdvertiser() == null) {
      adView.getAdvertiserView().setVisibility(View.INVISIBLE);
    } else {
      ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
      adView.getAdvertiserView().setVisibility(View.VISIBLE);
    }
        
    // Called last, after every asset view is registered and filled, and ties the ad to this view.
    adView.setNativeAd(nativeAd);
  }
}
