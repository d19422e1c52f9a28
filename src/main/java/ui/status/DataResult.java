/*
 * Base class of the status events ClearEvent, CountEvent and ErrorEvent. toString reports the
 * subtype as loading, as success with its data, or as error with its exception.
 */
package ui.status;

import app.util.text.builders.StringBuilders;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DataResult<T> {
    @Override
    public String toString() {
        if (this instanceof ClearEvent) {
            return "Status.Loading";
        }
        if (this instanceof CountEvent) {
            return StringBuilders.newBuilder("Status.Success: ").append(((CountEvent) this).data).toString();
        }
        if (this instanceof ErrorEvent) {
            return StringBuilders.newBuilder("Status.Error: ").append(((ErrorEvent) this).exception).toString();
        }
        // no other subclasses exist
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The marker argument is ignored; every subclass passes null.
     */
    public DataResult(DefaultConstructorMarker marker) {
    }
}
