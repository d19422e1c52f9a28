/*
 * Holds the inflated junk file row; the adapter finds the check box, icon and text views through
 * containerView on each bind.
 */
package app.junk.items2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class JunkFileItemHolder extends RecyclerView.ViewHolder {
    public final View containerView;

    public JunkFileItemHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
