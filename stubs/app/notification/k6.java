// Stand-in for the push SDK's main class (OneSignal, under its minified name k6): keeps the settings
// and log lines it is given, registers nothing and logs nothing outside.
package app.notification;

import android.content.Context;

public final class k6 {
    /**
     * The log levels.
     */
    public enum a {
        VERBOSE, NONE, DEBUG
    }

    /**
     * The visual (on-screen) log level.
     */
    public static a i;
    /**
     * The logcat level.
     */
    public static a j;
    private static Context context;
    private static String appId;
    private static String lastLog;

    private k6() {
    }

    /**
     * Initialises with the context; only the application context is kept.
     */
    public static void A(Context context) {
        k6.context = context.getApplicationContext();
    }

    /**
     * Sets the app id.
     */
    public static void P(String appId) {
        k6.appId = appId;
    }

    /**
     * Logs a line; only the last one is kept, nothing is printed.
     */
    public static void a(a level, String message, Throwable throwable) {
        lastLog = level + ": " + message + (throwable == null ? "" : " (" + throwable + ")");
    }
}
