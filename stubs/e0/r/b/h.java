// Stand-in for the minified name of kotlin.jvm.internal.Lambda, the base of the Java lambdas. It
// holds the arity only: the function type comes from the e0.r.a interface each lambda implements.
package e0.r.b;

public abstract class h {
    public final int arity;

    public h(int arity) {
        this.arity = arity;
    }
}
