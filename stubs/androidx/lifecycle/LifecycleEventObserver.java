// Stand-in for androidx.lifecycle.LifecycleEventObserver: told of every state change of a Lifecycle.
package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
