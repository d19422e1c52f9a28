package app.presentation.settings;

import android.view.View;

import e0.k;
import e0.r.a.p;

/**
 * The position field holds the item's value, not its adapter index.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsViewHolder holder;
    public final p listener;
    public final int position;

    public SettingsClickListener(SettingsViewHolder holder, p listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        p listener = this.listener;
        // With no listener, a click does nothing. Otherwise holder.e() is read at click time and
        // passed with the captured value, and the result is discarded.
        if (listener != null) {
            k result = (k) listener.e(this.holder.e(), this.position);
        }
    }
}
