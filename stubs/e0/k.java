// Stand-in for the minified name of kotlin.Unit: the single value a.
package e0;

public final class k {
    public static final k a = new k();

    private k() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
