// Stand-in for androidx.lifecycle.ProcessLifecycleOwner under its minified name: i is the single
// instance and f its registry, where the app adds itself as an observer.
package b0.m;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class x implements LifecycleOwner {
    public static final x i = new x();
    public final m f = new m(this);

    private x() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
