// Stand-in for the minified name of kotlin.jvm.internal.Ref.ObjectRef: a mutable box.
package e0.r.b;

public final class i<T> {
    public T a;
}
