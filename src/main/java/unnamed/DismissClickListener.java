package unnamed;

import android.view.View;

import app.permission.PermissionExplanationDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final Object $owner;
    public final int $id;

    public DismissClickListener(int $id, final Object $owner) {
        this.$id = $id;
        this.$owner = $owner;
    }

    @Override
    public final void onClick(final View view) {
        final int $id = this.$id;
        switch ($id) {
            case 0: {
                ((PermissionExplanationDialog)this.$owner).F0().dismiss();
                // The callback is optional: a null onGivePermission still dismisses the dialog.
                final e0.r.a.a<e0.k> onGivePermission = ((PermissionExplanationDialog)this.$owner).onGivePermission;
                if (onGivePermission != null) {
                    onGivePermission.a();
                }
                return;
            }
            // Id 1 only dismisses, with no callback.
            case 1: {
                ((PermissionExplanationDialog)this.$owner).F0().dismiss();
                return;
            }
            default: {
                // Unknown ids throw NullPointerException.
                throw null;
            }
        }
    }
}
