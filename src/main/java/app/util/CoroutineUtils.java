/*
 * Two static flags shared by every caller in the process; both start false, and nothing here
 * changes them.
 */
package app.util;

/**
 * Whether the done screen is in the foreground, and whether an ad waits for it to come back.
 */
public final class CoroutineUtils {
    public static boolean isForeground;
    public static boolean adPending;

    private CoroutineUtils() {
    }
}
