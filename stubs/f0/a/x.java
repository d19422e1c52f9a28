// Stand-in for the minified name of kotlinx.coroutines.CoroutineScope: e() is its context.
package f0.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface x extends CoroutineScope {
    CoroutineContext e();

    @Override
    default CoroutineContext getCoroutineContext() {
        return e();
    }
}
