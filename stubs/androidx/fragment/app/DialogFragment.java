// Stand-in for androidx.fragment.app.DialogFragment: a fragment added without a container whose view
// is shown in a Dialog over the activity (made by onCreateDialog, shown at onStart, hidden at
// onStop, dismissed with the view).
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment {
    public boolean mCancelable = true;
    // Set from onCreateDialog until the view is destroyed
    public Dialog mDialog;
    private boolean mShowsDialog;
    private boolean mDismissed;
    private boolean mViewDestroyed;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.doAddOp(0, this, tag, FragmentTransaction.OP_ADD);
        transaction.commit();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    // Closes the dialog and removes the fragment
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        mViewDestroyed = true;
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.remove(this);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Dialog requireDialog() {
        if (mDialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return mDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    // Added without a container, the fragment makes its dialog before its view; closing the dialog
    // (back key, outside touch) removes the fragment.
    @Override
    LayoutInflater onGetLayoutInflater() {
        mShowsDialog = mContainerId == 0;
        if (!mShowsDialog) {
            return super.onGetLayoutInflater();
        }
        mViewDestroyed = false;
        mDialog = onCreateDialog(null);
        mDialog.setOwnerActivity(mHost);
        mDialog.setCancelable(mCancelable);
        // Here the listener calls dismissInternal directly. AndroidX instead calls
        // onDismiss(DialogInterface), which subclasses may override, and also has an onCancel
        // hook; neither exists in this class.
        mDialog.setOnDismissListener(dialog -> {
            if (!mViewDestroyed) {
                dismissInternal(true, true);
            }
        });
        return super.onGetLayoutInflater().cloneInContext(mDialog.getContext());
    }

    @Override
    void onViewAdded(View view) {
        if (mShowsDialog && view.getParent() == null) {
            mDialog.setContentView(view);
        }
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
