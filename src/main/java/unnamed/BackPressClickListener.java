/*
 * Handles button clicks in a charging dialog. Kind 0 closes the dialog and sends a back press to
 * its host activity, and kind 1 starts the main activity with an optimize-run action string. Any
 * other kind throws NullPointerException on click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.charging.dialog.ChargingDialog;
import com.telrinix.presentation.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * owner must be a ChargingDialog for every id; kind selects the action.
 */
public final class BackPressClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public BackPressClickListener(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // The dialog is dismissed first, and then the activity handles back as if the back key
            // were pressed.
            case 0: {
                ((ChargingDialog)this.owner).requireDialog().dismiss();
                ((ChargingDialog)this.owner).requireActivity().onBackPressed();
                return;
            }
            case 1: {
                // The intent is built from the dialog's context but started from its activity, and
                // both calls need the dialog to be attached.
                final Activity activity = ((ChargingDialog)this.owner).requireActivity();
                final Context requiredContext = ((ChargingDialog)this.owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                activity.startActivity(MainActivity.createIntent(requiredContext, "com.telrinix.ACTION_OPTIMIZE_RUN"));
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
