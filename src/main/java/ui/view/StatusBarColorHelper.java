package ui.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import c0.b.b.d.i.a.mq;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatusBarColorHelper {
    /**
     * The p0 result must be an n, otherwise the cast throws.
     */
    public static final void setStatusBarColor(Fragment fragment, int colorRes) {
        Intrinsics.checkNotNullParameter(fragment, "$this$setStatusBarColor");
        mq.Z((AppCompatActivity) fragment.p0(), colorRes);
    }
}
