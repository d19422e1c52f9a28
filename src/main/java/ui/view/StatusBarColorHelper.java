package ui.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import c0.b.b.d.i.a.mq;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatusBarColorHelper {
    /**
     * The requireActivity() result must be an AppCompatActivity, otherwise the cast throws.
     */
    public static final void setStatusBarColor(Fragment fragment, int colorRes) {
        Intrinsics.checkNotNullParameter(fragment, "$this$setStatusBarColor");
        mq.Z((AppCompatActivity) fragment.requireActivity(), colorRes);
    }
}
