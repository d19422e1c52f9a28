/*
 * Handles two exit dialog buttons. Kind 0 starts the main activity with an optimize-run action and
 * stores a marker in the second_launch preferences. Kind 1 closes the dialog and asks the main
 * activity's navigator to quit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.ui.exitdialog.ExitDialog;
import com.telrinix.presentation.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several buttons. kind picks the behaviour, and owner is cast to the
 * type that case needs, so a mismatched pair fails only on click.
 */
public final class OptimizeRunClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public OptimizeRunClickListener(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        SharedPreferences sharedPreferences = null;
        switch (kind) {
            case 0: {
                final Activity activity = ((ExitDialog)this.owner).requireActivity();
                final Context requiredContext = ((ExitDialog)this.owner).requireContext();
                Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                activity.startActivity(MainActivity.createIntent(requiredContext, "com.telrinix.ACTION_OPTIMIZE_RUN"));
                // getContext can return null once the dialog is detached. In that case
                // sharedPreferences stays null, and checkNotNull throws only after the activity
                // has already been started.
                final Context context = ((ExitDialog)this.owner).getContext();
                if (context != null) {
                    final Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        sharedPreferences = applicationContext.getSharedPreferences("second_launch", 0);
                    }
                }
                Intrinsics.checkNotNull(sharedPreferences);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
                // Stores 1 under id_key_ex in the second_launch file, which was opened with mode
                // 0, the private mode.
                editor.putInt("id_key_ex", 1);
                editor.apply();
                editor.commit();
                return;
            }
            // Kind 1 requires the host activity to be a MainActivity; otherwise the cast throws
            // ClassCastException.
            case 1: {
                ((ExitDialog)this.owner).requireDialog().dismiss();
                ((MainActivity)((ExitDialog)this.owner).requireActivity()).navigator.quit();
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
