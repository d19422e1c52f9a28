package ui.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppHelpers;

public abstract class StatusBarColorHelper {
    /**
     * The requireActivity() result must be an AppCompatActivity, otherwise the cast throws.
     */
    public static final void setStatusBarColor(Fragment fragment, int colorRes) {
        Intrinsics.checkNotNullParameter(fragment, "$this$setStatusBarColor");
        AppHelpers.setStatusBarColor((AppCompatActivity) fragment.requireActivity(), colorRes);
    }
}
