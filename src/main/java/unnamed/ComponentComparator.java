package unnamed;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import storage.files.AppFileWrapper;
import storage.files.FileWrapper;

import kotlin.comparisons.ComparisonsKt;

/**
 * The kind fixes both the element type and the direction, so one instance must only see one kind of
 * element.
 */
public final class ComponentComparator<T> implements Comparator<T> {
    public final int kind;

    public ComponentComparator(final int kind) {
        this.kind = kind;
    }

    // Ids 0-5 order by size, ascending or descending; id 6 puts constructors with more parameters first.
    @Override
    public final int compare(final T first, final T second) {
        switch (this.kind) {
            case 0: {
                // Swapping the two arguments, as in the next case, reverses the order.
                return ComparisonsKt.compareValues(((AppFileWrapper)first).size, ((AppFileWrapper)second).size);
            }
            case 1: {
                return ComparisonsKt.compareValues(((AppFileWrapper)second).size, ((AppFileWrapper)first).size);
            }
            case 2: {
                return ComparisonsKt.compareValues(((AppFileWrapper)first).size, ((AppFileWrapper)second).size);
            }
            case 3: {
                return ComparisonsKt.compareValues(((AppFileWrapper)second).size, ((AppFileWrapper)first).size);
            }
            case 4: {
                return ComparisonsKt.compareValues(((FileWrapper)first).size, ((FileWrapper)second).size);
            }
            case 5: {
                return ComparisonsKt.compareValues(((FileWrapper)second).size, ((FileWrapper)first).size);
            }
            case 6: {
                // Arguments are swapped here, so three parameters sort before two.
                return ComparisonsKt.compareValues(((Constructor)second).getParameterTypes().length, ((Constructor)first).getParameterTypes().length);
            }
            default: {
                // Ids above 6 throw NullPointerException on the first comparison.
                throw null;
            }
        }
    }
}
