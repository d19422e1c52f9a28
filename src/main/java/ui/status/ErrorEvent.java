package ui.status;

import e0.r.b.g;

/**
 * Failure result; the exception is required and shown by toString.
 */
public final class ErrorEvent extends DataResult {
    public final Throwable exception;

    public ErrorEvent(Throwable exception) {
        super(null);
        g.e(exception, "exception");
        this.exception = exception;
    }
}
