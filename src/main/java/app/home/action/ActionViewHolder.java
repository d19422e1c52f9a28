/*
 * Holds one inflated action row; containerView is the same view passed to the base class, kept so
 * binding can find the row's child views.
 */
package app.home.action;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;

    public ActionViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
