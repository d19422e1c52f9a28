/*
 * Forwards a click on a list row to an optional two-argument callback, passing the row's adapter
 * position and its item. kind picks one of five view holder and item type pairs: app manager,
 * battery app, junk file, large file and file size rows. The callback, holder and item are stored
 * when the listener is built, but the position is read only at click time, so it reflects where
 * the row is at that moment.
 */
package unnamed;

import android.view.View;

import app.battery.apps.BatteryAppItem;
import app.battery.apps.BatteryAppViewHolder;
import app.junk.items2.JunkFileItem;
import app.junk.items2.JunkFileItemHolder;
import app.largefiles.LargeFileItem;
import app.largefiles.LargeFilesViewHolder;
import app.manager.item.AppItem;
import app.manager.item.AppManagerViewHolder;
import app.filelist.FileSizeItem;
import app.filelist.WhatsAppViewHolder;

import kotlin.jvm.functions.Function2;

/**
 * Each id pairs a view holder type in owner with an item type in item; a mismatched pair throws
 * ClassCastException only on click.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    /**
     * Optional callback; when it is null, a click does nothing.
     */
    public final Object onItemChosen;
    /**
     * Row item passed to the callback as its second argument.
     */
    public final Object item;

    public ItemActionClickListener(int kind, final Object owner, final Object onItemChosen, final Object item) {
        this.kind = kind;
        this.owner = owner;
        this.onItemChosen = onItemChosen;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                // A kind outside 0 to 4 throws NullPointerException on click.
                throw null;
            }
            case 0: {
                final Function2 onItemChosen = (Function2)this.onItemChosen;
                if (onItemChosen != null) {
                    // The callback gets the holder's getAdapterPosition() value as its first argument and the item
                    // as its second.
                    onItemChosen.invoke(((AppManagerViewHolder)this.owner).getAdapterPosition(), (AppItem)this.item);
                }
                return;
            }
            // Kinds 1 to 4 repeat kind 0 with other holder and item types.
            case 1: {
                final Function2 onItemChosen = (Function2)this.onItemChosen;
                if (onItemChosen != null) {
                    onItemChosen.invoke(((BatteryAppViewHolder)this.owner).getAdapterPosition(), (BatteryAppItem)this.item);
                }
                return;
            }
            case 2: {
                final Function2 onItemChosen = (Function2)this.onItemChosen;
                if (onItemChosen != null) {
                    onItemChosen.invoke(((JunkFileItemHolder)this.owner).getAdapterPosition(), (JunkFileItem)this.item);
                }
                return;
            }
            case 3: {
                final Function2 onItemChosen = (Function2)this.onItemChosen;
                if (onItemChosen != null) {
                    onItemChosen.invoke(((LargeFilesViewHolder)this.owner).getAdapterPosition(), (LargeFileItem)this.item);
                }
                return;
            }
            // This last case needs no return because nothing follows the switch.
            case 4: {
                final Function2 onItemChosen = (Function2)this.onItemChosen;
                if (onItemChosen != null) {
                    onItemChosen.invoke(((WhatsAppViewHolder)this.owner).getAdapterPosition(), (FileSizeItem)this.item);
                }
            }
        }
    }
}
