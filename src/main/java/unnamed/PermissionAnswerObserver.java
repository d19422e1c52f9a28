/*
 * Turns a Boolean answer into the next step for one of two fragments. True runs the fragment's
 * storage permission check; any other answer opens usage access settings through the main
 * activity's navigator.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.telrinix.presentation.view.main.MainActivity;

import app.large.files.LargeFilesFragment;
import app.cleaner.whatsapp.WhatsAppFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 serves a LargeFilesFragment and kind 1 a WhatsAppFragment. The target must match its
 * kind, or the cast throws.
 */
public final class PermissionAnswerObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public PermissionAnswerObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        // value must be a Boolean or null; anything else throws ClassCastException at the casts
        // below.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
            } else if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
                // The other branch opens usage access settings. requireActivity() must return a MainActivity,
                // or the cast throws ClassCastException.
                WhatsAppFragment.checkStoragePermission((WhatsAppFragment) this.target);
            } else {
                ((MainActivity) ((WhatsAppFragment) this.target).requireActivity()).navigator.openUsageAccessSettings();
            }
        } else if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            // Reached only for Boolean.TRUE; null and false both take the settings branch below,
            // since areEqual finds them unequal to TRUE.
            LargeFilesFragment.checkStoragePermission((LargeFilesFragment) this.target);
        } else {
            ((MainActivity) ((LargeFilesFragment) this.target).requireActivity()).navigator.openUsageAccessSettings();
        }
    }
}
