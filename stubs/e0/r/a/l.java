// Stand-in for the minified name of kotlin.jvm.functions.Function1: c(x) is invoke(x).
package e0.r.a;

import kotlin.jvm.functions.Function1;

public interface l<P, R> extends Function1<P, R> {
    R c(P p);

    @Override
    default R invoke(P p) {
        return c(p);
    }
}
