package unnamed;

import android.view.View;

import app.ui.tallarix.AppItem;
import app.home.action.ActionItem;
import app.junk.scan.ScanAction;

import kotlin.jvm.functions.Function1;

/**
 * owner is the click callback and may be null, which makes the click a no-op. action is the item
 * passed to it; its type depends on kind.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object action;

    public NavigationClickListener(int kind, final Object owner, final Object action) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // Listing default first does not change which case runs.
            default: {
                throw null;
            }
            case 0: {
                final Function1 lambda = (Function1)this.owner;
                if (lambda != null) {
                    // An action of another type throws ClassCastException here, not at
                    // construction.
                    lambda.invoke((AppItem)this.action);
                }
                return;
            }
            case 1: {
                final Function1 lambda = (Function1)this.owner;
                if (lambda != null) {
                    lambda.invoke((ActionItem)this.action);
                }
                return;
            }
            case 2: {
                final Function1 lambda = (Function1)this.owner;
                if (lambda != null) {
                    lambda.invoke((ScanAction)this.action);
                }
                return;
            }
            case 3: {
                final Function1 lambda = (Function1)this.owner;
                if (lambda != null) {
                    lambda.invoke((app.quickscan.adapter.AppItem)this.action);
                }
                return;
            }
        }
    }
}
