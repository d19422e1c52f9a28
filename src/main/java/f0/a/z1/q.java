package f0.a.z1;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ThreadContextElement;

/**
 * Singleton function object used as a fold step; b is the shared instance.
 */
public final class q extends Lambda<ThreadContextElement<?>> implements Function2<ThreadContextElement<?>, CoroutineContext.Element, ThreadContextElement<?>> {
    public static final q b = new q();

    public q() {
        super(2);
    }

    // Keeps the first ThreadContextElement found; until then takes the next element if it is an ThreadContextElement.
    @Override
    public ThreadContextElement<?> invoke(ThreadContextElement<?> acc, CoroutineContext.Element next) {
        if (acc == null) {
            // A null next gives null, because instanceof is false for null.
            return next instanceof ThreadContextElement<?> ? (ThreadContextElement<?>) next : null;
        } else {
            return acc;
        }
    }
}
