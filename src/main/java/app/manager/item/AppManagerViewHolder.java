/*
 * Holds the inflated row view for AppManagerAdapter, which looks up the row's child views on it at
 * each bind.
 */
package app.manager.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AppManagerViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public AppManagerViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.itemView = view;
    }
}
