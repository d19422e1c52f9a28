// Stand-in for the minified name of kotlinx.coroutines.CoroutineId: e(context) updates the thread
// context and returns the old state.
package f0.a;

import kotlin.coroutines.CoroutineContext;

public interface w {
    Object e(CoroutineContext context);
}
