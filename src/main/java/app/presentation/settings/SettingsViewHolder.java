/*
 * Wraps one inflated settings row; this itemView field hides the ViewHolder field of the same name
 * and holds the same view.
 */
package app.presentation.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public SettingsViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.itemView = containerView;
    }

}
