// Stand-in for the minified name of kotlin.Pair: fields a (first) and b (second); Kotlin reads
// them as .first/.second and destructures them.
package e0;

public final class d<A, B> {
    public final A a;
    public final B b;

    public d(A first, B second) {
        this.a = first;
        this.b = second;
    }

    public A getFirst() {
        return a;
    }

    public B getSecond() {
        return b;
    }

    public A component1() {
        return a;
    }

    public B component2() {
        return b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && java.util.Objects.equals(a, ((d<?, ?>) other).a) && java.util.Objects.equals(b, ((d<?, ?>) other).b);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
