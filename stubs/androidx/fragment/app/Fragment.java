// Stand-in for androidx.fragment.app.Fragment: a fragment whose lifecycle its FragmentManager drives,
// under the real names and the minified ones. The host calls the real hooks, whose defaults call the
// short ones (onCreate O, onCreateView R, onViewCreated i0, onResume e0, onPause a0,
// onSaveInstanceState f0, onDestroyView T, onDestroy S); J and d0 go the other way (the host calls
// them, their defaults call onActivityResult and onRequestPermissionsResult), since Java code calls
// target.J on Kotlin fragments.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.UUID;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    // mView: the root view, null before onCreateView and after onDestroyView
    public View K;
    // mCalled
    public boolean I;
    // mContentLayoutId: the layout the default onCreateView inflates
    public int Y;
    // mLifecycleRegistry
    public LifecycleRegistry U;
    // mRemoving
    public boolean E;
    // mFragmentManager
    public FragmentManager w;
    // mHost
    public FragmentActivity x_2;
    // mAdded
    public boolean k_2;
    // mWho
    public String e_2 = UUID.randomUUID().toString();
    // mArguments
    public Bundle f_2;
    // mTarget, mTargetWho, mTargetRequestCode
    public Fragment g_2;
    public String h_2;
    public int i_2;

    int mState = INITIALIZING;
    int mContainerId;
    String mTag;
    int mBackStackNesting;
    ViewGroup mContainer;
    LifecycleRegistry mViewLifecycleRegistry;
    private LifecycleOwner mViewLifecycleOwner;
    private ViewModelStore mViewModelStore;

    public Fragment() {
        U = new LifecycleRegistry(this);
    }

    public Fragment(int contentLayoutId) {
        this();
        Y = contentLayoutId;
    }

    @Override
    public Lifecycle getLifecycle() {
        return U;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (w == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    // getViewLifecycleOwner()
    public LifecycleOwner B() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return mViewLifecycleOwner;
    }

    public View getView() {
        return K;
    }

    public final View requireView() {
        if (K == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return K;
    }

    public Context getContext() {
        return x_2;
    }

    // getContext()
    public Context n() {
        return getContext();
    }

    public final Context requireContext() {
        if (x_2 == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return x_2;
    }

    // requireContext()
    public final Context q0() {
        return requireContext();
    }

    public final FragmentActivity getActivity() {
        return (FragmentActivity) x_2;
    }

    // getActivity()
    public final FragmentActivity k() {
        return getActivity();
    }

    public final FragmentActivity requireActivity() {
        if (x_2 == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return getActivity();
    }

    // requireActivity()
    public final FragmentActivity p0() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    // getResources()
    public final Resources v() {
        return getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    // getString(resId)
    public final String y(int resId) {
        return getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    // getString(resId, formatArgs)
    public final String z(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final Bundle getArguments() {
        return f_2;
    }

    // setArguments(args)
    public void u0(Bundle args) {
        f_2 = args;
    }

    // getTargetFragment(): the direct reference, or the fragment of that mWho in the manager
    public final Fragment A() {
        if (g_2 != null) {
            return g_2;
        }
        return h_2 != null && w != null ? ((FragmentManager) w).findActiveFragment(h_2) : null;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    // startActivity(intent)
    public void A0(Intent intent) {
        startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity();
        x_2.startActivityFromFragment(this, intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity();
        x_2.requestPermissionsFromFragment(this, permissions, requestCode);
    }

    // requestPermissions(permissions, requestCode)
    public final void o0(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return x_2 != null && x_2.shouldShowRequestPermissionRationale(permission);
    }

    // shouldShowRequestPermissionRationale(permission)
    public boolean z0(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    // Hooks: the real ones run the short ones by default; all defaults do nothing else.

    public void onCreate(Bundle savedInstanceState) {
        O(savedInstanceState);
    }

    // onCreate(savedInstanceState)
    public void O(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R(inflater, container, savedInstanceState);
    }

    // onCreateView(inflater, container, savedInstanceState): inflates Y when set
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Y != 0 ? inflater.inflate(Y, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        i0(view, savedInstanceState);
    }

    // onViewCreated(view, savedInstanceState)
    public void i0(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        e0();
    }

    // onResume()
    public void e0() {
    }

    public void onPause() {
        a0();
    }

    // onPause()
    public void a0() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
        f0(outState);
    }

    // onSaveInstanceState(outState)
    public void f0(Bundle outState) {
    }

    public void onDestroyView() {
        T();
    }

    // onDestroyView()
    public void T() {
    }

    public void onDestroy() {
        S();
    }

    // onDestroy()
    public void S() {
    }

    // onActivityResult(requestCode, resultCode, data): what the host calls
    public void J(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // onRequestPermissionsResult(requestCode, permissions, grantResults): what the host calls
    public void d0(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // The steps FragmentManager takes, one state at a time.

    // A fragment added again after it was destroyed starts with a fresh lifecycle.
    void initState() {
        if (U.getCurrentState() == Lifecycle.State.DESTROYED) {
            U = new LifecycleRegistry(this);
        }
    }

    LayoutInflater onGetLayoutInflater() {
        return x_2.getLayoutInflater();
    }

    void onViewAdded(View view) {
    }

    void performCreate() {
        onCreate(null);
        mState = CREATED;
        U.setCurrentState(Lifecycle.State.CREATED);
    }

    void performCreateView() {
        if (mContainerId != 0) {
            mContainer = x_2.findViewById(mContainerId);
            if (mContainer == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(mContainerId) + " for fragment " + this);
            }
        }
        LayoutInflater inflater = onGetLayoutInflater();
        ViewLifecycleOwner viewOwner = new ViewLifecycleOwner();
        mViewLifecycleRegistry = viewOwner.mRegistry;
        mViewLifecycleOwner = viewOwner;
        View view = onCreateView(inflater, mContainer, null);
        mState = VIEW_CREATED;
        if (view == null) {
            mViewLifecycleOwner = null;
            mViewLifecycleRegistry = null;
            return;
        }
        K = view;
        if (mContainer != null) {
            mContainer.addView(view);
        }
        onViewAdded(view);
        onViewCreated(view, null);
        mViewLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    void performStart() {
        onStart();
        mState = STARTED;
        U.setCurrentState(Lifecycle.State.STARTED);
        moveView(Lifecycle.State.STARTED);
    }

    void performResume() {
        onResume();
        mState = RESUMED;
        U.setCurrentState(Lifecycle.State.RESUMED);
        moveView(Lifecycle.State.RESUMED);
    }

    void performPause() {
        moveView(Lifecycle.State.STARTED);
        U.setCurrentState(Lifecycle.State.STARTED);
        onPause();
        mState = STARTED;
    }

    void performStop() {
        moveView(Lifecycle.State.CREATED);
        U.setCurrentState(Lifecycle.State.CREATED);
        onStop();
        mState = VIEW_CREATED;
    }

    void performDestroyView() {
        moveView(Lifecycle.State.DESTROYED);
        onDestroyView();
        if (mContainer != null && K != null) {
            mContainer.removeView(K);
        }
        K = null;
        mContainer = null;
        mViewLifecycleOwner = null;
        mViewLifecycleRegistry = null;
        mState = CREATED;
    }

    void performDestroy() {
        U.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
        mState = INITIALIZING;
    }

    // Once removed for good: no host, no manager, no view models.
    void performDetach() {
        x_2 = null;
        w = null;
        if (mViewModelStore != null) {
            mViewModelStore.clear();
            mViewModelStore = null;
        }
    }

    private void moveView(Lifecycle.State state) {
        if (mViewLifecycleRegistry != null) {
            mViewLifecycleRegistry.setCurrentState(state);
        }
    }

    // The view's own LifecycleOwner (B()): CREATED after onViewCreated, DESTROYED at onDestroyView.
    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return mRegistry;
        }
    }
}
