// Stand-in for androidx.fragment.app.FragmentTransaction (with BackStackRecord): a list of add,
// replace and remove steps that its FragmentManager runs after commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;
        // The fragments a replace took out, put back when the transaction is popped
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    private boolean mCommitted;

    protected FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        doAddOp(containerViewId, fragment, null, OP_ADD);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        doAddOp(containerViewId, fragment, null, OP_REPLACE);
        return this;
    }

    // With id 0 the fragment gets no container
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // As in BackStackRecord.doAddOp, the fragment knows its manager from here on: a dialog
        // dismissed before its add has run queues its remove after it.
        fragment.mFragmentManager = mManager;
        mOps.add(new Op(opcmd, fragment, containerViewId, tag));
    }

    void remove(Fragment fragment) {
        // Package-private and void here, unlike the library's public remove, which returns the
        // transaction.
        mOps.add(new Op(OP_REMOVE, fragment, fragment.mContainerId, null));
    }

    public FragmentTransaction addToBackStack(String name) {
        // The name is ignored here; the library keeps it for popping back by name.
        mAddToBackStack = true;
        return this;
    }

    // Runs on the main thread soon after, or at the next executePendingTransactions()
    public int commit() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mManager.enqueue(() -> mManager.execute(this));
        // Always -1 here; the library returns the back stack index when addToBackStack was called.
        return -1;
    }

    // The same as commit(), as no state is saved here
    public int commitAllowingStateLoss() {
        return commit();
    }
}
