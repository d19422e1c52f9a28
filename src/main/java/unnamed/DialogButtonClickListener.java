package unnamed;

import android.view.View;

import app.presentation.status.CleanerNavigationCallback;
import app.presentation.status.StatusDialogFragment;

/**
 * Both buttons call the optional callback first and then dismiss, so a null callback still closes
 * the dialog.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final Object $owner;
    public final int $id;

    public DialogButtonClickListener(int $id, final Object $owner) {
        this.$id = $id;
        this.$owner = $owner;
    }

    @Override
    public final void onClick(final View view) {
        final int $id = this.$id;
        switch ($id) {
            default: {
                // Unknown ids throw NullPointerException.
                throw null;
            }
            case 0: {
                CleanerNavigationCallback callback;
                if ((callback = ((StatusDialogFragment)this.$owner).callback) != null) {
                    callback.hide();
                }
                ((StatusDialogFragment)this.$owner).F0().dismiss();
                return;
            }
            case 1: {
                CleanerNavigationCallback callback2;
                if ((callback2 = ((StatusDialogFragment)this.$owner).callback) != null) {
                    callback2.show();
                }
                ((StatusDialogFragment)this.$owner).F0().dismiss();
            }
        }
    }
}
