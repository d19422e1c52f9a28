/*
 * Keeps the inflated row view so the adapter can find child views and reach its context while
 * binding.
 */
package app.filelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WhatsAppViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;

    public WhatsAppViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }
}
