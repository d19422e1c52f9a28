/*
 * Scan row states: PROGRESS while a row's size is pending, DONE once it is filled.
 */
package app.junk;

public enum JunkScanState {
    PROGRESS, DONE
}
