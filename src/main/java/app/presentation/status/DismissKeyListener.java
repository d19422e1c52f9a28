package app.presentation.status;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Consumes the back key so it cannot close the dialog.
public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    public static final DismissKeyListener INSTANCE = new DismissKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Every other key returns false and is handled normally.
        return keyCode == 4;
    }
}
