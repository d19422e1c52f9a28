// Stand-in for androidx.lifecycle.LifecycleObserver under its minified name.
package b0.m;

import androidx.lifecycle.LifecycleObserver;

public interface j extends LifecycleObserver {
}
