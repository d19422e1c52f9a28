// Stand-in for androidx.appcompat.app.AlertDialog: a thin wrapper over the framework AlertDialog and
// its Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Not a Dialog, unlike AndroidX's AlertDialog, so only show reaches the wrapped dialog.
 */
public class AlertDialog {
    private final android.app.AlertDialog mDialog;

    AlertDialog(android.app.AlertDialog dialog) {
        mDialog = dialog;
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder mBuilder;

        public Builder(Context context) {
            mBuilder = new android.app.AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleId) {
            mBuilder.setTitle(titleId);
            return this;
        }

        public Builder setSingleChoiceItems(int itemsId, int checkedItem, DialogInterface.OnClickListener listener) {
            mBuilder.setSingleChoiceItems(itemsId, checkedItem, listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(textId, listener);
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(mBuilder.create());
        }
    }
}
