// Stand-in for the minified name of kotlin.coroutines.jvm.internal.ContinuationImpl: the state
// machine of a suspend function; g(result) is invokeSuspend.
package e0.o.p.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

@SuppressWarnings("rawtypes")
public abstract class c implements Continuation {
    private final Continuation completion;

    public c(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object g(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object value = g(result);
        if (value != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(value);
        }
    }
}
