/*
 * Keeps the inflated row view of the quick scan list, so the adapter can look up the row's child
 * views each time it binds.
 */
package app.quickscan.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewHolder extends RecyclerView.ViewHolder {

    public final View container;

    public AppViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "containerView");
        this.container = view;
    }
}
