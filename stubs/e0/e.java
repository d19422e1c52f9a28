// Stand-in for the minified name of kotlin.Result.Failure: the failure box that
// c0.b.b.d.i.a.mq.m makes and mq.c0 rethrows.
package e0;

public final class e {
    public final Throwable a;

    public e(Throwable exception) {
        this.a = exception;
    }
}
