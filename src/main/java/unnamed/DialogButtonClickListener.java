/*
 * Handles the two buttons of a status dialog held in owner. Each button notifies the dialog's
 * optional navigation callback and then dismisses the dialog, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.presentation.status.CleanerNavigationCallback;
import app.presentation.status.StatusDialogFragment;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogButtonClickListener(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                throw null;
            }
            // Kind 0 calls hide() on the callback. With no callback set, it only dismisses.
            case 0: {
                CleanerNavigationCallback callback;
                if ((callback = ((StatusDialogFragment)this.owner).callback) != null) {
                    callback.hide();
                }
                ((StatusDialogFragment)this.owner).requireDialog().dismiss();
                return;
            }
            // Kind 1 calls show() instead. After dismissing, it falls out of the switch because it
            // is the last case.
            case 1: {
                CleanerNavigationCallback callback;
                if ((callback = ((StatusDialogFragment)this.owner).callback) != null) {
                    callback.show();
                }
                ((StatusDialogFragment)this.owner).requireDialog().dismiss();
            }
        }
    }
}
