// Stand-in for the minified name of kotlin.coroutines.jvm.internal.SuspendLambda, for blocks
// written in Java: g(result) is invokeSuspend, a(value, completion) is create. e0.n.h.s launches
// them on the scope they are given.
package e0.o.p.a;

@SuppressWarnings("rawtypes")
public abstract class h extends c {
    public h(int arity, e0.o.e completion) {
        super(completion);
    }

    public abstract e0.o.e<e0.k> a(Object value, e0.o.e<?> completion);
}
