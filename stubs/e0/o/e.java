// Stand-in for the minified name of kotlin.coroutines.Continuation: c() is its context, d(x) its
// resumeWith(x).
package e0.o;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface e<T> extends Continuation<T> {
    default CoroutineContext c() {
        return getContext();
    }

    default void d(Object result) {
        resumeWith(result);
    }
}
