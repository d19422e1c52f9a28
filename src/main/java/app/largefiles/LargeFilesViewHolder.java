/*
 * Holds one inflated large-file row so the adapter can find its child views and set a click
 * listener on each bind.
 */
package app.largefiles;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LargeFilesViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;

    public LargeFilesViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.containerView = view;
    }
}
