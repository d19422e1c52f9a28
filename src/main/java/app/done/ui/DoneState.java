package app.done.ui;

import f0.a.x;

/**
 * Pairs the owner with the scope its coroutines are started in.
 */
public final class DoneState {
    public final x scope;
    public final DoneOwner owner;
    /**
     * The constructor does not set this, so it starts at 0.
     */
    public int count;

    public DoneState(DoneOwner doneOwner, x doneOwnerScope) {
        owner = doneOwner;
        scope = doneOwnerScope;
    }
}
