package ui.status;

import e0.r.b.g;

/**
 * Failure result; the exception is required and shown by toString.
 */
public final class ErrorEvent extends DataResult {
    public final Throwable exception;

    public ErrorEvent(Throwable th) {
        super(null);
        g.e(th, "exception");
        this.exception = th;
    }
}
