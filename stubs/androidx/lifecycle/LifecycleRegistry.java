// Stand-in for androidx.lifecycle.LifecycleRegistry: a Lifecycle whose state its owner moves one step
// at a time, telling each LifecycleEventObserver.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    private State mState = State.INITIALIZED;
    private final ArrayList<LifecycleObserver> mObservers = new ArrayList<>();
    private final LifecycleOwner mOwner;

    public LifecycleRegistry(LifecycleOwner provider) {
        mOwner = provider;
    }

    @Override
    public State getCurrentState() {
        return mState;
    }

    // A new observer is brought up to the current state with the events it missed.
    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only a LifecycleEventObserver gets events here; the library also serves other observer
        // kinds, such as DefaultLifecycleObserver.
        mObservers.add(observer);
        if (observer instanceof LifecycleEventObserver && mState != State.DESTROYED) {
            for (int k = State.CREATED.ordinal(); k <= mState.ordinal(); k++) {
                ((LifecycleEventObserver) observer).onStateChanged(mOwner, upEvent(State.values()[k]));
            }
        }
    }

    // Moves through every state in between; once DESTROYED the registry stays there.
    public void setCurrentState(State state) {
        while (mState != state && mState != State.DESTROYED) {
            Event event;
            if (mState.compareTo(state) < 0) {
                mState = next(mState);
                event = upEvent(mState);
            } else {
                event = mState == State.RESUMED ? Event.ON_PAUSE : mState == State.STARTED ? Event.ON_STOP
                        : mState == State.CREATED ? Event.ON_DESTROY : null;
                mState = mState == State.CREATED || mState == State.INITIALIZED ? State.DESTROYED : State.values()[mState.ordinal() - 1];
            }
            if (event != null) {
                // Downward events also go out in the order observers were added, where the library
                // tells the newest observer first.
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
