// Stand-in for the minified name of kotlin.coroutines.jvm.internal.SuspendLambda, for blocks
// written in Java: g(result) is invokeSuspend, a(value, completion) is create. e0.n.h.s launches
// them on the scope they are given.
package e0.o.p.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("rawtypes")
public abstract class h extends c {
    public h(int arity, Continuation completion) {
        super(completion);
    }

    public abstract Continuation<Unit> a(Object value, Continuation<?> completion);
}
