/*
 * Holds the inflated scan action row; the adapter finds the status view and text views through
 * containerView on each bind.
 */
package app.junk.scan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScanActionHolder extends RecyclerView.ViewHolder {
    public final View containerView;

    public ScanActionHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
