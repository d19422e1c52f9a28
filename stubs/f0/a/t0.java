// Stand-in for the minified name of kotlinx.coroutines.GlobalScope.
package f0.a;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class t0 {
    public static final CoroutineScope a = GlobalScope.INSTANCE;

    private t0() {
    }
}
