/*
 * Bundles a coroutine context with an object array of a given size and an int field.
 */
package f0.a.z1;

import kotlin.coroutines.CoroutineContext;

public final class s {
    public final CoroutineContext c;

    public Object[] a;

    public int b;

    public s(CoroutineContext context, int size) {
        this.c = context;
        a = new Object[size];
    }
}
