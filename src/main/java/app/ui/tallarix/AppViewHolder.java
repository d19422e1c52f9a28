/*
 * Keeps the row's root view as containerView so the adapter can look up the icon and name views
 * while binding.
 */
package app.ui.tallarix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;

    public AppViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
