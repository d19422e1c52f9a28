package app.divider;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.navigation.Navigator;

import com.telrinix.presentation.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses create their views in setupViews, called from i0, and drop view references in
 * clearBindings, called from T.
 */
public abstract class BaseFragment<T extends ViewModel> extends Fragment {
    public abstract void clearBindings();

    public abstract void setupViews();

    public final Navigator getMainRouter() {
        // Assumes the p0 result is a MainActivity; any other type fails the cast.
        return ((MainActivity) p0()).navigator;
    }

    public BaseFragment(int layoutId) {
        // content layout id of the fragment
        Y = layoutId;
    }

    @Override
    public void i0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupViews();
    }

    @Override
    public void T() {
        this.I = true;
        clearBindings();
    }
}
