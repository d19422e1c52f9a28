/*
 * One click listener class serves several lists: kind picks the type that item is cast to before
 * it goes to the callback. The clicked view is ignored, and only the stored item reaches the
 * callback.
 */
package unnamed;

import android.view.View;

import app.ui.tallarix.AppItem;
import app.home.action.ActionItem;
import app.junk.scan.ScanAction;

import kotlin.jvm.functions.Function1;

/**
 * onItemClick is the click callback and may be null, which makes the click a no-op. item is the
 * item passed to it; its type depends on kind.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object onItemClick;
    /**
     * Only 0 to 3 are handled; any other value throws on click, not at construction.
     */
    public final int kind;
    public final Object item;

    public ItemClickListener(int kind, final Object onItemClick, final Object item) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Listing default first does not change which case runs.
            default: {
                // Throwing null raises NullPointerException.
                throw null;
            }
            case 0: {
                // Casting null to Function1 succeeds, so the null check below still runs; a
                // non-null object of another type throws ClassCastException here.
                final Function1 onItemClick = (Function1)this.onItemClick;
                if (onItemClick != null) {
                    // An item of another type throws ClassCastException here, not at
                    // construction.
                    onItemClick.invoke((AppItem)this.item);
                }
                return;
            }
            case 1: {
                final Function1 onItemClick = (Function1)this.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke((ActionItem)this.item);
                }
                return;
            }
            case 2: {
                final Function1 onItemClick = (Function1)this.onItemClick;
                if (onItemClick != null) {
                    // Kind 2 expects a ScanAction.
                    onItemClick.invoke((ScanAction)this.item);
                }
                return;
            }
            case 3: {
                final Function1 onItemClick = (Function1)this.onItemClick;
                if (onItemClick != null) {
                    // This AppItem is a different class from the one in case 0.
                    onItemClick.invoke((app.quickscan.adapter.AppItem)this.item);
                }
                return;
            }
        }
    }
}
