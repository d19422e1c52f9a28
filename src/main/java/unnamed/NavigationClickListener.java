package unnamed;

import android.view.View;

import app.ui.tallarix.AppItem;
import app.home.action.ActionItem;
import app.junk.scan.ScanAction;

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
                final e0.r.a.l lambda = (e0.r.a.l)this.owner;
                if (lambda != null) {
                    // An action of another type throws ClassCastException here, not at
                    // construction.
                    lambda.c((AppItem)this.action);
                }
                return;
            }
            case 1: {
                final e0.r.a.l lambda = (e0.r.a.l)this.owner;
                if (lambda != null) {
                    lambda.c((ActionItem)this.action);
                }
                return;
            }
            case 2: {
                final e0.r.a.l lambda = (e0.r.a.l)this.owner;
                if (lambda != null) {
                    lambda.c((ScanAction)this.action);
                }
                return;
            }
            case 3: {
                final e0.r.a.l lambda = (e0.r.a.l)this.owner;
                if (lambda != null) {
                    lambda.c((app.quickscan.adapter.AppItem)this.action);
                }
                return;
            }
        }
    }
}
