/*
 * Watches a view group and turns on adjustViewBounds for each ImageView added, so the image keeps
 * its aspect ratio.
 */
package app.startup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageAdjustListener implements ViewGroup.OnHierarchyChangeListener {
  /**
   * The cache argument is not kept.
   */
  public ImageAdjustListener(NativeAdCache nativeAdCache) {}

  @Override
  public void onChildViewAdded(View parent, View child) {
    if(child instanceof ImageView) {
      ((ImageView) child).setAdjustViewBounds(true);
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {}
}
