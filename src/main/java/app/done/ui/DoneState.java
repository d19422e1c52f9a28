/*
 * Bundles the owning fragment, its coroutine scope and a mutable count into one object handed to
 * the app-kill progress callbacks.
 */
package app.done.ui;

import kotlinx.coroutines.CoroutineScope;

public final class DoneState {
    public final CoroutineScope scope;
    public final DoneFragment owner;
    public int count;

    public DoneState(DoneFragment doneOwner, CoroutineScope doneOwnerScope) {
        owner = doneOwner;
        scope = doneOwnerScope;
    }
}
