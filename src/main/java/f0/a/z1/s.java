package f0.a.z1;

public final class s {
    public final e0.o.l c;

    public Object[] a;

    public int b;

    public s(e0.o.l context, int size) {
        this.c = context;
        // The array length is fixed here; b starts at 0 by default.
        a = new Object[size];
    }
}
