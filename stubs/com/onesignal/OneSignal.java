// Stand-in for the push SDK's main class: keeps the settings and log lines it is given, registers
// nothing and logs nothing outside.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    /**
     * The log levels.
     */
    public enum LOG_LEVEL {
        /**
         * Three levels only, ordered unlike the SDK's NONE-to-VERBOSE list, so ordinals and
         * comparisons differ.
         */
        VERBOSE, NONE, DEBUG
    }

    /**
     * The visual (on-screen) log level.
     */
    public static LOG_LEVEL visualLogLevel;
    /**
     * The logcat level.
     */
    public static LOG_LEVEL logCatLevel;
    private static Context context;
    private static String appId;
    private static String lastLog;

    private OneSignal() {
    }

    /**
     * Initialises with the context; only the application context is kept.
     */
    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    /**
     * Sets the app id.
     */
    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    /**
     * Logs a line; only the last one is kept, nothing is printed.
     */
    public static void Log(LOG_LEVEL level, String message, Throwable throwable) {
        lastLog = level + ": " + message + (throwable == null ? "" : " (" + throwable + ")");
    }
}
