package unnamed;

import app.notification.k6;

import com.onesignal.OSFocusHandler;

/**
 * Two shared instances: STOP_TRUE logs and sets the state; STOP_FALSE does nothing.
 */
public final class FocusStopRunnable implements Runnable {
    public static final FocusStopRunnable STOP_TRUE;
    public static final FocusStopRunnable STOP_FALSE;
    public final int kind;

    public FocusStopRunnable(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 0: {
                OSFocusHandler.b = true;
                // The logged value is the constant true, matching the assignment above.
                k6.a(k6.a.DEBUG, "OSFocusHandler setting stop state: " + true, null);
                return;
            }
            // Id 1 does nothing.
            case 1: {}
        }
    }

    static {
        STOP_TRUE = new FocusStopRunnable(0);
        STOP_FALSE = new FocusStopRunnable(1);
    }
}
