package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineId;
import kotlinx.coroutines.ThreadContextElement;

/**
 * ACCUMULATOR is kind 0, which restores thread names. THREAD_NAMER is kind 1, which stores updated
 * states.
 */
public final class CoroutineNameAccumulator extends Lambda<f0.a.z1.s> implements Function2<f0.a.z1.s, CoroutineContext.Element, f0.a.z1.s> {
    public static final CoroutineNameAccumulator ACCUMULATOR = new CoroutineNameAccumulator(0);
    public static final CoroutineNameAccumulator THREAD_NAMER = new CoroutineNameAccumulator(1);
    public final int kind;

    public CoroutineNameAccumulator(int kind) {
        super(2);
        this.kind = kind;
    }

    // kind 1 stores each element's updated thread state, kind 0 takes a stored name back and restores it
    @Override
    public final f0.a.z1.s invoke(f0.a.z1.s slotBuffer, CoroutineContext.Element contextElement) {
        int kind = this.kind;
        // Both kinds advance b only for ThreadContextElement elements. The storing and restoring passes must
        // therefore visit the same elements in the same order, so that each restore reads the slot
        // its store wrote.
        if (kind != 0) {
            if (kind == 1) {
                if (contextElement instanceof ThreadContextElement) {
                    ThreadContextElement threadState = (ThreadContextElement) contextElement;
                    CoroutineContext context = slotBuffer.c;
                    Object update = ((CoroutineId) threadState).updateThreadContext(context);
                    Object[] slots = slotBuffer.a;
                    int index = slotBuffer.b;
                    slotBuffer.b = index + 1;
                    // The array needs one slot per ThreadContextElement element, or this throws
                    // ArrayIndexOutOfBoundsException.
                    slots[index] = update;
                }
                return slotBuffer;
            }
            throw null;
        }
        if (contextElement instanceof ThreadContextElement) {
            ThreadContextElement threadState = (ThreadContextElement) contextElement;
            Object[] slots = slotBuffer.a;
            int index = slotBuffer.b;
            slotBuffer.b = index + 1;
            Object saved = slots[index];
            if (threadState != null) {
                // Each restored slot must hold a String, or the cast throws ClassCastException.
                String name = (String) saved;
                Thread currentThread = Thread.currentThread();
                currentThread.setName(name);
            } else {
                throw null;
            }
        }
        return slotBuffer;
    }
}
