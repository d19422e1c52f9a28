// Stand-in for the push SDK's focus handler: only its "stopped" flag, which FocusStopRunnable sets.
package com.onesignal;

public final class OSFocusHandler {
    public static boolean stopped;

    private OSFocusHandler() {
    }
}
