/*
 * Handles the two buttons of a permission explanation dialog. Each button first dismisses the
 * dialog and then runs an optional no-argument callback read from it: onGivePermission for kind 0
 * and onCancel for kind 1. The callback is read at click time, so a callback set after the
 * listener was built is still used.
 */
package unnamed;

import android.view.View;

import app.permission.PermissionExplanationDialog;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DismissClickListener(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // With no onGivePermission set, the click only dismisses the dialog.
            case 0: {
                ((PermissionExplanationDialog)this.owner).requireDialog().dismiss();
                final Function0<?> onGivePermission = ((PermissionExplanationDialog)this.owner).onGivePermission;
                if (onGivePermission != null) {
                    onGivePermission.invoke();
                }
                return;
            }
            // Id 1 dismisses, then runs the optional onCancel.
            case 1: {
                ((PermissionExplanationDialog)this.owner).requireDialog().dismiss();
                final Function0<?> onCancel = ((PermissionExplanationDialog)this.owner).onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                return;
            }
            // Any other kind throws NullPointerException on click.
            default: {
                throw null;
            }
        }
    }
}
