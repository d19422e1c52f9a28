// Stand-in for androidx.fragment.app.Fragment: a fragment whose lifecycle its FragmentManager drives.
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

    // the root view, null before onCreateView and after onDestroyView
    public View mView;
    // the layout the default onCreateView inflates
    public int mContentLayoutId;
    public LifecycleRegistry mLifecycleRegistry;
    public boolean mRemoving;
    public FragmentManager mFragmentManager;
    public FragmentActivity mHost;
    public boolean mAdded;
    public String mWho = UUID.randomUUID().toString();
    public Bundle mArguments;
    public Fragment mTarget;
    public String mTargetWho;
    public int mTargetRequestCode;

    int mState = INITIALIZING;
    int mContainerId;
    String mTag;
    int mBackStackNesting;
    ViewGroup mContainer;
    LifecycleRegistry mViewLifecycleRegistry;
    private LifecycleOwner mViewLifecycleOwner;
    private ViewModelStore mViewModelStore;

    public Fragment() {
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    public Fragment(int contentLayoutId) {
        this();
        mContentLayoutId = contentLayoutId;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        // The store lives on this fragment object and is cleared only in performDetach. AndroidX
        // keeps it in the manager's non-configuration state under mWho, so it survives a
        // configuration change.
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return mViewLifecycleOwner;
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return mView;
    }

    public Context getContext() {
        return mHost;
    }


    public final Context requireContext() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost;
    }


    public final FragmentActivity getActivity() {
        return mHost;
    }


    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return getActivity();
    }


    public final Resources getResources() {
        return requireContext().getResources();
    }


    public final String getString(int resId) {
        return getResources().getString(resId);
    }


    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }


    public final Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    // The direct reference, or the fragment of that mWho in the manager
    public final Fragment getTargetFragment() {
        if (mTarget != null) {
            return mTarget;
        }
        return mTargetWho != null && mFragmentManager != null ? mFragmentManager.findActiveFragment(mTargetWho) : null;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }


    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity();
        mHost.startActivityFromFragment(this, intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity();
        mHost.requestPermissionsFromFragment(this, permissions, requestCode);
    }


    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }


    // Hooks: the defaults do nothing, but for onCreateView.

    public void onCreate(Bundle savedInstanceState) {
    }

    // Inflates mContentLayoutId when set
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContentLayoutId != 0 ? inflater.inflate(mContentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // The steps FragmentManager takes, one state at a time.

    // A fragment added again after it was destroyed starts with a fresh lifecycle.
    void initState() {
        // Only the lifecycle is renewed here: mWho, mAdded and mRemoving keep their values.
        // AndroidX's initState also gives a new mWho and clears those flags.
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
    }

    LayoutInflater onGetLayoutInflater() {
        return mHost.getLayoutInflater();
    }

    void onViewAdded(View view) {
    }

    void performCreate() {
        // Always null, unlike AndroidX, which hands onCreate the fragment's saved state when there
        // is one; onCreateView and onViewCreated likewise get null below.
        onCreate(null);
        mState = CREATED;
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    void performCreateView() {
        if (mContainerId != 0) {
            mContainer = mHost.findViewById(mContainerId);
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
        // A null view just drops the view owner; AndroidX instead throws if getViewLifecycleOwner
        // was called while onCreateView returned null.
        if (view == null) {
            mViewLifecycleOwner = null;
            mViewLifecycleRegistry = null;
            return;
        }
        mView = view;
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
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        moveView(Lifecycle.State.STARTED);
    }

    void performResume() {
        onResume();
        mState = RESUMED;
        mLifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        moveView(Lifecycle.State.RESUMED);
    }

    void performPause() {
        moveView(Lifecycle.State.STARTED);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        onPause();
        mState = STARTED;
    }

    void performStop() {
        moveView(Lifecycle.State.CREATED);
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onStop();
        mState = VIEW_CREATED;
    }

    void performDestroyView() {
        moveView(Lifecycle.State.DESTROYED);
        onDestroyView();
        if (mContainer != null && mView != null) {
            mContainer.removeView(mView);
        }
        mView = null;
        mContainer = null;
        mViewLifecycleOwner = null;
        mViewLifecycleRegistry = null;
        mState = CREATED;
    }

    void performDestroy() {
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
        mState = INITIALIZING;
    }

    // Once removed for good: no host, no manager, no view models.
    void performDetach() {
        // Unlike AndroidX, no onDetach runs here, and the class has neither an onAttach nor an
        // onDetach hook to override.
        mHost = null;
        mFragmentManager = null;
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

    // The view's own LifecycleOwner: CREATED after onViewCreated, DESTROYED at onDestroyView.
    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return mRegistry;
        }
    }
}
