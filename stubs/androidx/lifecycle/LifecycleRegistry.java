// Stand-in for androidx.lifecycle.LifecycleRegistry: a Lifecycle whose state its owner moves one step
// at a time, telling each LifecycleEventObserver; b_3 is the minified mState.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    // mState, read as the current state
    public State b_3 = State.INITIALIZED;
    private final ArrayList<LifecycleObserver> mObservers = new ArrayList<>();
    private final LifecycleOwner mOwner;

    public LifecycleRegistry(LifecycleOwner provider) {
        mOwner = provider;
    }

    @Override
    public State getCurrentState() {
        return b_3;
    }

    // A new observer is brought up to the current state with the events it missed.
    @Override
    public void addObserver(LifecycleObserver observer) {
        mObservers.add(observer);
        if (observer instanceof LifecycleEventObserver && b_3 != State.DESTROYED) {
            for (int k = State.CREATED.ordinal(); k <= b_3.ordinal(); k++) {
                ((LifecycleEventObserver) observer).onStateChanged(mOwner, upEvent(State.values()[k]));
            }
        }
    }

    // Moves through every state in between; once DESTROYED the registry stays there.
    public void setCurrentState(State state) {
        while (b_3 != state && b_3 != State.DESTROYED) {
            Event event;
            if (b_3.compareTo(state) < 0) {
                b_3 = next(b_3);
                event = upEvent(b_3);
            } else {
                event = b_3 == State.RESUMED ? Event.ON_PAUSE : b_3 == State.STARTED ? Event.ON_STOP
                        : b_3 == State.CREATED ? Event.ON_DESTROY : null;
                b_3 = b_3 == State.CREATED || b_3 == State.INITIALIZED ? State.DESTROYED : State.values()[b_3.ordinal() - 1];
            }
            if (event != null) {
                for (LifecycleObserver observer : new ArrayList<>(mObservers)) {
                    if (observer instanceof LifecycleEventObserver) {
                        ((LifecycleEventObserver) observer).onStateChanged(mOwner, event);
                    }
                }
            }
        }
    }

    private static State next(State state) {
        return State.values()[state.ordinal() + 1];
    }

    private static Event upEvent(State state) {
        return state == State.CREATED ? Event.ON_CREATE : state == State.STARTED ? Event.ON_START : Event.ON_RESUME;
    }
}
