// Stand-in for the minified name of kotlin.coroutines.jvm.internal.SuspendLambda, for blocks
// written in Java: g(result) is invokeSuspend, a(value, completion) is create. e0.n.h.s launches
// them on the scope they are given.
package e0.o.p.a;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

@SuppressWarnings("rawtypes")
public abstract class h implements e0.o.e {
    private final e0.o.e completion;

    public h(int arity, e0.o.e completion) {
        this.completion = completion;
    }

    public abstract Object g(Object result);

    public abstract e0.o.e<e0.k> a(Object value, e0.o.e<?> completion);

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
