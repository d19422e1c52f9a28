// Stand-in for androidx.lifecycle.Lifecycle under its minified name: a is Lifecycle.Event (as the value
// of @t), b holds Lifecycle.State.RESUMED so that it compares with LifecycleRegistry.b_3.
package b0.m;

import androidx.lifecycle.Lifecycle;

public abstract class g extends Lifecycle {
    public enum a {
        ON_START
    }

    public static final class b {
        public static final Lifecycle.State RESUMED = Lifecycle.State.RESUMED;

        private b() {
        }
    }
}
