// Stand-in for androidx.fragment.app.FragmentManager: keeps the added fragments by container, a back
// stack of transactions, and moves every fragment to its activity's state. Transactions and pops run
// on the main thread after the call (or at executePendingTransactions()).
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class FragmentManager {
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    // Created on first use by the caller
    public ArrayList<OnBackStackChangedListener> mBackStackChangeListeners;

    final FragmentActivity mHost;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<Fragment> mActive = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
    private final ArrayList<Runnable> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mExecuting;
    private boolean mScheduled;
    private int mCurState = Fragment.INITIALIZING;
    // Queued pops that follow each other run as one, so only the final screen comes up.
    private final Runnable mPop = () -> popNow(1);

    protected FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    // The last added fragment in that container, i.e. the one on top.
    public Fragment findFragmentById(int id) {
        // Only added fragments are searched, so a fragment held just by the back stack gives null
        // here, unlike the library, which also looks among its active fragments.
        for (int k = mAdded.size() - 1; k >= 0; k--) {
            if (mAdded.get(k).mContainerId == id) {
                return mAdded.get(k);
            }
        }
        return null;
    }

    public void popBackStack() {
        enqueue(mPop);
    }

    public boolean executePendingTransactions() {
        // A nested call just returns false here, whereas the library throws IllegalStateException
        // when it is already executing transactions and also insists on the main thread.
        if (mExecuting) {
            return false;
        }
        boolean didSomething = false;
        mExecuting = true;
        try {
            while (true) {
                Runnable action;
                synchronized (mPending) {
                    if (mPending.isEmpty()) {
                        break;
                    }
                    action = mPending.remove(0);
                    int pops = 1;
                    while (action == mPop && !mPending.isEmpty() && mPending.get(0) == mPop) {
                        mPending.remove(0);
                        pops++;
                    }
                    if (pops > 1) {
                        int count = pops;
                        action = () -> popNow(count);
                    }
                }
                action.run();
                didSomething = true;
            }
        } finally {
            mExecuting = false;
        }
        return didSomething;
    }

    void enqueue(Runnable action) {
        synchronized (mPending) {
            // No saved-state check is made here, so a commit after onSaveInstanceState is queued,
            // where the library throws IllegalStateException unless state loss is allowed.
            mPending.add(action);
            if (mScheduled) {
                return;
            }
            mScheduled = true;
        }
        mHandler.post(() -> {
            synchronized (mPending) {
                mScheduled = false;
            }
            if (!mHost.isDestroyed()) {
                executePendingTransactions();
            }
        });
    }

    Fragment findActiveFragment(String who) {
        for (Fragment fragment : mActive) {
            if (fragment.mWho.equals(who)) {
                return fragment;
            }
        }
        return null;
    }

    // Used by the activity's back handling: pops at once when there is something to pop.
    boolean popBackStackImmediate() {
        executePendingTransactions();
        if (mBackStack.isEmpty()) {
            return false;
        }
        popNow(1);
        return true;
    }

    void execute(FragmentTransaction transaction) {
        ArrayList<Fragment> removed = new ArrayList<>();
        ArrayList<Fragment> added = new ArrayList<>();
        for (FragmentTransaction.Op op : transaction.mOps) {
            if (op.cmd == FragmentTransaction.OP_REMOVE) {
                removeFragment(op.fragment, removed);
                continue;
            }
            if (op.cmd == FragmentTransaction.OP_REPLACE) {
                for (Fragment old : new ArrayList<>(mAdded)) {
                    if (old.mContainerId == op.containerId && old != op.fragment) {
                        op.removed.add(old);
                        removeFragment(old, removed);
                    }
                }
            }
            addFragment(op.fragment, op.containerId, op.tag, added);
        }
        if (transaction.mAddToBackStack) {
            for (FragmentTransaction.Op op : transaction.mOps) {
                op.fragment.mBackStackNesting++;
                for (Fragment old : op.removed) {
                    old.mBackStackNesting++;
                }
            }
            mBackStack.add(transaction);
        }
        moveAll(removed, added);
        if (transaction.mAddToBackStack) {
            notifyBackStackChanged();
        }
    }

    // Undoes the last count back stack transactions: what they added goes, what they took out
    // comes back.
    private void popNow(int count) {
        if (mBackStack.isEmpty()) {
            return;
        }
        ArrayList<Fragment> removed = new ArrayList<>();
        ArrayList<Fragment> added = new ArrayList<>();
        for (int c = 0; c < count && !mBackStack.isEmpty(); c++) {
            FragmentTransaction transaction = mBackStack.remove(mBackStack.size() - 1);
            for (int k = transaction.mOps.size() - 1; k >= 0; k--) {
                FragmentTransaction.Op op = transaction.mOps.get(k);
                op.fragment.mBackStackNesting--;
                if (op.cmd == FragmentTransaction.OP_REMOVE) {
                    addFragment(op.fragment, op.fragment.mContainerId, op.fragment.mTag, added);
                    continue;
                }
                removeFragment(op.fragment, removed);
                for (Fragment old : op.removed) {
                    old.mBackStackNesting--;
                    addFragment(old, old.mContainerId, old.mTag, added);
                }
            }
        }
        moveAll(removed, added);
        notifyBackStackChanged();
    }

    private void addFragment(Fragment fragment, int containerId, String tag, ArrayList<Fragment> added) {
        if (mAdded.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        if (fragment.mState == Fragment.INITIALIZING) {
            fragment.initState();
        }
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        fragment.mFragmentManager = this;
        fragment.mHost = mHost;
        fragment.mAdded = true;
        fragment.mRemoving = false;
        mAdded.add(fragment);
        if (!mActive.contains(fragment)) {
            mActive.add(fragment);
        }
        added.remove(fragment);
        added.add(fragment);
    }

    private void removeFragment(Fragment fragment, ArrayList<Fragment> removed) {
        mAdded.remove(fragment);
        fragment.mAdded = false;
        fragment.mRemoving = true;
        removed.add(fragment);
    }

    // Taken-out fragments go down first (kept at CREATED while a back stack entry holds them), then
    // the added ones come up to the activity's state.
    private void moveAll(ArrayList<Fragment> removed, ArrayList<Fragment> added) {
        for (Fragment fragment : removed) {
            if (!fragment.mAdded) {
                moveToState(fragment, fragment.mBackStackNesting > 0 ? Fragment.CREATED : Fragment.INITIALIZING);
            }
        }
        for (Fragment fragment : added) {
            if (fragment.mAdded) {
                moveToState(fragment, mCurState);
            }
        }
    }

    void moveToState(Fragment fragment, int state) {
        while (fragment.mState < state) {
            switch (fragment.mState) {
                case Fragment.INITIALIZING:
                    fragment.performCreate();
                    break;
                case Fragment.CREATED:
                    fragment.performCreateView();
                    break;
                case Fragment.VIEW_CREATED:
                    fragment.performStart();
                    break;
                default:
                    fragment.performResume();
                    break;
            }
        }
        while (fragment.mState > state) {
            switch (fragment.mState) {
                case Fragment.RESUMED:
                    fragment.performPause();
                    break;
                case Fragment.STARTED:
                    fragment.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    fragment.performDestroyView();
                    break;
                default:
                    fragment.performDestroy();
                    break;
            }
        }
        if (state == Fragment.INITIALIZING && !fragment.mAdded) {
            mActive.remove(fragment);
            fragment.performDetach();
        }
    }

    // Called by the activity as it moves; at INITIALIZING every fragment is destroyed.
    void dispatchState(int state) {
        mCurState = state;
        ArrayList<Fragment> fragments = new ArrayList<>(state == Fragment.INITIALIZING ? mActive : mAdded);
        if (state == Fragment.INITIALIZING) {
            mAdded.clear();
            mBackStack.clear();
            for (Fragment fragment : fragments) {
                fragment.mAdded = false;
            }
        }
        for (Fragment fragment : fragments) {
            moveToState(fragment, state);
        }
    }

    void dispatchSaveInstanceState() {
        for (Fragment fragment : new ArrayList<>(mAdded)) {
            if (fragment.mState >= Fragment.CREATED) {
                // The Bundle is dropped after the call, so nothing a fragment saves is kept,
                // unlike the library.
                fragment.onSaveInstanceState(new Bundle());
            }
        }
    }

    private void notifyBackStackChanged() {
        if (mBackStackChangeListeners != null) {
            for (OnBackStackChangedListener listener : new ArrayList<>(mBackStackChangeListeners)) {
                listener.onBackStackChanged();
            }
        }
    }
}
