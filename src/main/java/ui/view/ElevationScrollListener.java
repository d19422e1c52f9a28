/*
 * Sets a view's elevation from how far a RecyclerView is scrolled, on API 21 and later. The
 * elevation is 0 at the top, rises linearly while the offset is below the 56 dp distance, and then
 * stays at the 4 dp elevation.
 */
package ui.view;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ElevationScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final View elevatedView;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The total vertical offset is used rather than dy, so the elevation depends only on the
        // current position.
        int scrollOffset = this.recyclerView.computeVerticalScrollOffset();
        View view = this.elevatedView;
        // View.setElevation exists only from API 21, so on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            float elevation;
            if (scrollOffset > 0) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "elevatedView.context");
                // elevation grows with the scroll offset until the large threshold is reached
                if (((float) scrollOffset) < BottomButtonHelper.getLargeElevation(context)) {
                    if (BottomButtonHelper.scrollRatio == -1.0f) {
                        BottomButtonHelper.scrollRatio = BottomButtonHelper.getLargeElevation(context) / ((float) 100);
                    }
                    // With the 56 dp distance as L pixels and the 4 dp elevation as S pixels,
                    // scrollRatio is L/100. The elevation is then offset*100/L * S/100, which is
                    // offset*S/L: half of S at offset L/2, reaching S as the offset nears L.
                    elevation = (((float) scrollOffset) / BottomButtonHelper.scrollRatio) * (BottomButtonHelper.getSmallElevation(context) / ((float) 100));
                } else {
                    elevation = BottomButtonHelper.getSmallElevation(context);
                }
            } else {
                elevation = 0.0f;
            }
            view.setElevation(elevation);
        }
    }

    public ElevationScrollListener(RecyclerView recyclerView, View view) {
        this.recyclerView = recyclerView;
        this.elevatedView = view;
    }
}
