/*
 * Manages one status dialog per presenter. The constructor builds a non-cancelable
 * StatusDialogFragment tied to the callback and keeps the activity's fragment manager. show()
 * either brings back the Dialog of an already added fragment or adds the fragment under its tag,
 * and dismiss() closes it. show() returns that same fragment as StatusDialogApi on every call.
 */
package app.presentation.status;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class StatusDialogPresenter {
    public final CleanerNavigationCallback callback;
    public final FragmentManager fragmentManager;
    public final StatusDialogFragment dialog;

    /**
     * The fragment manager is taken from the activity here once and used for every later show().
     */
    public StatusDialogPresenter(AppCompatActivity activity, CleanerNavigationCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.callback = callback;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
        // One dialog fragment per presenter, reused by every show() and dismiss().
        StatusDialogFragment statusDialogFragment = new StatusDialogFragment();
        statusDialogFragment.callback = this.callback;
        // Set before any Dialog exists, so writing the field is enough; back presses and outside
        // touches then do not cancel the dialog.
        statusDialogFragment.mCancelable = false;
        this.dialog = statusDialogFragment;
    }

    public final void dismiss() {
        // These are the arguments DialogFragment.dismiss() itself uses: state loss is not allowed,
        // and the call does not come from the dialog's own dismissal.
        this.dialog.dismissInternal(false, false);
    }

    // Re-shows the existing dialog when already added, otherwise adds it.
    public final StatusDialogApi show() {
        Fragment fragment = this.dialog;
        // When both fields are set, the existing Dialog is shown again instead of adding the
        // fragment a second time.
        if (fragment.mHost != null && fragment.mAdded) {
            Dialog existingDialog = this.dialog.mDialog;
            // mDialog may still be null while the fragment is added; in that case nothing is
            // shown.
            if (existingDialog != null) {
                existingDialog.show();
            }
        } else {
            // TAG is the class's simple name, so every dialog added here carries the same tag.
            this.dialog.show(this.fragmentManager, StatusDialogFragment.TAG);
        }
        return this.dialog;
    }
}
