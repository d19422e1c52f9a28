/*
 * Wraps one inflated row; containerView is the same view passed to the RecyclerView base class,
 * kept in a public field that the adapter reads when it binds.
 */
package app.battery.apps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the row view so the adapter can look up the row's widgets on it.
 */
public final class BatteryAppViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;

    public BatteryAppViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }
}
