package app.divider;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.navigation.Navigator;

import com.telrinix.presentation.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses create their views in setupViews, called from onViewCreated, and drop view references in
 * clearBindings, called from T.
 */
public abstract class BaseFragment<T extends ViewModel> extends Fragment {
    public abstract void clearBindings();

    public abstract void setupViews();

    public final Navigator getMainRouter() {
        // Assumes the requireActivity() result is a MainActivity; any other type fails the cast.
        return ((MainActivity) requireActivity()).navigator;
    }

    public BaseFragment(int layoutId) {
        // content layout id of the fragment
        mContentLayoutId = layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearBindings();
    }
}
