package app.presentation.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The position field holds the item's value, not its adapter index.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsViewHolder holder;
    public final Function2 listener;
    public final int position;

    public SettingsClickListener(SettingsViewHolder holder, Function2 listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = this.listener;
        // With no listener, a click does nothing. Otherwise holder.getAdapterPosition() is read at click time and
        // passed with the captured value, and the result is discarded.
        if (listener != null) {
            Unit result = (Unit) listener.invoke(this.holder.getAdapterPosition(), this.position);
        }
    }
}
