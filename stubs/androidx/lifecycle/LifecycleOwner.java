// Stand-in for androidx.lifecycle.LifecycleOwner: anything with a Lifecycle (fragments, their views).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
