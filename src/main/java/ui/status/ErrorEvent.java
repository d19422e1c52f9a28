/*
 * DataResult holding the non-null Throwable of a failed operation; DataResult.toString prints it
 * after Status.Error.
 */
package ui.status;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent extends DataResult {
    public final Throwable exception;

    public ErrorEvent(Throwable exception) {
        super(null);
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }
}
