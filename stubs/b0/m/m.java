// Stand-in for androidx.lifecycle.LifecycleRegistry under its minified name: a(o) is addObserver(o).
package b0.m;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class m extends LifecycleRegistry {
    public m(LifecycleOwner provider) {
        super(provider);
    }

    // addObserver(observer)
    public void a(j observer) {
        addObserver(observer);
    }
}
