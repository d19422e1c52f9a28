// Stand-in for androidx.fragment.app.DialogFragment: a fragment added without a container whose view
// is shown in a Dialog over the activity (made by onCreateDialog / E0, shown at onStart, hidden at
// onStop, dismissed with the view). Short names: G0 show, D0 dismissInternal, F0 requireDialog,
// g0 mCancelable, k0 mDialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment {
    // mCancelable
    public boolean g0 = true;
    // mDialog: set from onCreateDialog until the view is destroyed
    public Dialog k0;
    private boolean mShowsDialog;
    private boolean mDismissed;
    private boolean mViewDestroyed;

    // show(manager, tag)
    public void G0(FragmentManager manager, String tag) {
        mDismissed = false;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.i(0, this, tag, FragmentTransaction.OP_ADD);
        transaction.f();
    }

    public void dismiss() {
        D0(false, false);
    }

    // dismissInternal(allowStateLoss, fromOnDismiss): closes the dialog and removes the fragment
    public void D0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (k0 != null) {
            k0.setOnDismissListener(null);
            k0.dismiss();
        }
        mViewDestroyed = true;
        if (w == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        FragmentTransaction transaction = w.beginTransaction();
        transaction.remove(this);
        if (allowStateLoss) {
            transaction.g();
        } else {
            transaction.f();
        }
    }

    public Dialog getDialog() {
        return k0;
    }

    // requireDialog()
    public Dialog F0() {
        if (k0 == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return k0;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return E0(savedInstanceState);
    }

    // onCreateDialog(savedInstanceState)
    public Dialog E0(Bundle savedInstanceState) {
        return new Dialog(requireContext(), 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (k0 != null) {
            mViewDestroyed = false;
            k0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (k0 != null) {
            k0.hide();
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
        k0 = onCreateDialog(null);
        k0.setOwnerActivity(x_2);
        k0.setCancelable(g0);
        k0.setOnDismissListener(dialog -> {
            if (!mViewDestroyed) {
                D0(true, true);
            }
        });
        return super.onGetLayoutInflater().cloneInContext(k0.getContext());
    }

    @Override
    void onViewAdded(View view) {
        if (mShowsDialog && view.getParent() == null) {
            k0.setContentView(view);
        }
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (k0 != null) {
            mViewDestroyed = true;
            k0.setOnDismissListener(null);
            k0.dismiss();
            k0 = null;
        }
    }
}
