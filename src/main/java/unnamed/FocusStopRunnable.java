/*
 * Provides two shared Runnable instances for focus handling. STOP_TRUE sets the focus handler's
 * static stopped flag and logs the change at debug level, and STOP_FALSE does nothing when run.
 */
package unnamed;

import com.onesignal.OSFocusHandler;
import com.onesignal.OneSignal;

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
                // The flag is static, so the change is seen by all code that reads it.
                OSFocusHandler.stopped = true;
                OneSignal.Log(OneSignal.LOG_LEVEL.DEBUG, "OSFocusHandler setting stop state: " + true, null);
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
