/*
 * Static helpers for scroll-driven elevation. setScrollElevationDependency adds an
 * ElevationScrollListener to a RecyclerView. The two getters convert 4 dp and 56 dp to pixels once
 * and cache the results in static fields.
 */
package ui.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppHelpers;

public abstract class BottomButtonHelper {
    /**
     * The value -1 marks each cached number as not yet computed; scrollRatio is filled in by
     * ElevationScrollListener.
     */
    public static float smallElevationPx = -1.0f;
    public static float largeElevationPx = -1.0f;
    public static float scrollRatio = -1.0f;

    public static final void setScrollElevationDependency(RecyclerView recyclerView, View view) {
        Intrinsics.checkNotNullParameter(recyclerView, "$this$setScrollElevationDependency");
        Intrinsics.checkNotNullParameter(view, "elevatedView");
        ElevationScrollListener elevationScrollListener = new ElevationScrollListener(recyclerView, view);
        // Creates the list mScrollListeners on first use; adding keeps any listeners already registered.
        if (recyclerView.mScrollListeners == null) {
            recyclerView.mScrollListeners = new ArrayList<>();
        }
        recyclerView.mScrollListeners.add(elevationScrollListener);
    }

    public static final float getSmallElevation(Context context) {
        // The context of the first caller fixes the cached value; later calls ignore their
        // context.
        if (smallElevationPx == -1.0f) {
            smallElevationPx = AppHelpers.dpToPx(context, 4);
        }
        return smallElevationPx;
    }

    public static final float getLargeElevation(Context context) {
        if (largeElevationPx == -1.0f) {
            largeElevationPx = AppHelpers.dpToPx(context, 56);
        }
        return largeElevationPx;
    }
}
