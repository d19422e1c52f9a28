package f0.a.z1;

import f0.a.s1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton function object used as a fold step; b is the shared instance.
 */
public final class q extends Lambda<s1<?>> implements Function2<s1<?>, e0.o.i, s1<?>> {
    public static final q b = new q();

    public q() {
        super(2);
    }

    // Keeps the first s1 found; until then takes the next element if it is an s1.
    @Override
    public s1<?> invoke(s1<?> acc, e0.o.i next) {
        if (acc == null) {
            // A null next gives null, because instanceof is false for null.
            return next instanceof s1<?> ? (s1<?>) next : null;
        } else {
            return acc;
        }
    }
}
