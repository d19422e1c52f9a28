/*
 * Handles two clicks. Kind 0 runs a no-argument callback stored in owner. Kind 1 replaces the
 * fragment container's content with a new quick-scan screen through the navigator's static
 * fragment manager and records the step on the back stack.
 */
package unnamed;

import android.view.View;

import app.home.HomeFragment;
import app.navigation.AppNavigator;
import app.quickscan.QuickScanFragment;

import com.telrinix.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * For id 0 owner is a no-argument callback; for id 1 it is a HomeFragment.
 */
public final class FragmentSwapClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FragmentSwapClickListener(int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                ((kotlin.jvm.functions.Function0)this.owner).invoke();
                return;
            }
            case 1: {
                ((AppNavigator)((HomeFragment)this.owner).getViewModel().router).getClass();
                // The manager is read from a static field of AppNavigator, so it must be set
                // before the click; otherwise an uninitialized-property exception is thrown.
                final FragmentManager fragmentManager = AppNavigator.fragmentManager;
                if (fragmentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
                    throw null;
                }
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
                transaction.replace(R.id.fragment_container, new QuickScanFragment());
                // Adding to the back stack lets back navigation return to the screen shown before
                // the swap.
                transaction.addToBackStack(null);
                Intrinsics.checkNotNullExpressionValue(transaction, "addToBackStack(null)");
                transaction.commit();
                return;
            }
        }
    }
}
