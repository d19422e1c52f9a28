/*
 * Shows a non-cancelable exit dialog with two buttons that share OptimizeRunClickListener. Key
 * presses shake the dialog window through a lazily built animator, and the back key does not close
 * it. View lookups go through findCachedView, which keeps results per id until onDestroyView
 * clears them.
 */
package app.ui.exitdialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.telrinix.R;
import app.ui.ids.ResourceIds;

import java.util.HashMap;

import unnamed.OptimizeRunClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public final class ExitDialog extends DialogFragment {
    public static final ExitDialog Companion = null;
    public static final String TAG = ExitDialog.class.getSimpleName();
    /**
     * Built on the first key press from the dialog window's decor view. If the dialog or window is
     * missing at that moment, null is kept and later key presses never shake.
     */
    public final Lazy shakeAnimator = LazyKt.lazy(new ShakeInitializer());
    public HashMap viewCache;

    /**
     * Supplies the lazy value by resolving mDialog's window decor view, giving null at any missing
     * step.
     */
    final class ShakeInitializer extends Lambda<Animator> implements Function0<Animator> {
        ShakeInitializer() {
            super(0);
        }

        @Override
        public Animator invoke() {
            View view;
            ExitDialog exitDialog = ExitDialog.this;
            Dialog dialog = exitDialog.mDialog;
            if (dialog == null) {
                view = null;
            } else {
                Window window = dialog.getWindow();
                if (window != null) {
                    view = window.getDecorView();
                } else {
                    view = null;
                }
            }
            return ExitDialog.createShakeAnimator(exitDialog, view);
        }
    }

    /**
     * Returns null when there is no view. The translationX keyframes swing 10 pixels each way five
     * times, then 6 pixels three times, and settle at 0, all over one second.
     */
    public static final Animator createShakeAnimator(ExitDialog exitDialog, View view) {
        ObjectAnimator objectAnimator = null;
        if (exitDialog == null) {
            throw null;
        } else if (view == null) {
            return null;
        } else {
            ObjectAnimator shake = ObjectAnimator.ofFloat(view, "translationX", new float[]{0.0f, 10.0f, -10.0f, 10.0f, -10.0f, 10.0f, -10.0f, 10.0f, -10.0f, 10.0f, -10.0f, 6.0f, -6.0f, 6.0f, -6.0f, 6.0f, -6.0f, 0.0f});
            shake.setDuration(1000);
            if (shake instanceof Animator) {
                objectAnimator = shake;
            }
            return objectAnimator;
        }
    }

    /**
     * Looks up a view under mView once and caches it by id. It returns null while mView is null. A miss is
     * cached as null and searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears cached lookups so later calls search mView again.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // Feature id 1 is Window.FEATURE_NO_TITLE, which has to be requested before the dialog's
        // content is set.
        onCreateDialog.requestWindowFeature(1);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Swaps the window background for the dialog drawable; this is skipped when there is
            // no window.
            window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.background_dialog));
        }
        onCreateDialog.setCancelable(false);
        // Any key shakes the dialog; the back key is consumed.
        onCreateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                Animator animator = (Animator) shakeAnimator.getValue();
                // onKey fires on both key-down and key-up, but a running shake is not restarted,
                // so one press starts it once.
                if (animator != null && !animator.isRunning()) {
                    Animator animator2 = (Animator) shakeAnimator.getValue();
                    if (animator2 != null) {
                        animator2.start();
                    }
                }
                // 4 is KeyEvent.KEYCODE_BACK. Other keys return false and go on to default
                // handling.
                return keyCode == 4;
            }
        });
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_exit, viewGroup);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.dialog_exit, container)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((Button) findCachedView(ResourceIds.exit_bt_optimize)).setOnClickListener(
                new OptimizeRunClickListener(0, this));
        ((Button) findCachedView(ResourceIds.exit_bt_quit)).setOnClickListener(
                new OptimizeRunClickListener(1, this));
    }
}
