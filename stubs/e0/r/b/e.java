// Stand-in for the minified name of kotlin.jvm.internal.DefaultConstructorMarker.
package e0.r.b;

public final class e {
    private e() {
    }
}
