/*
 * Immutable value for one scan step: its state, a string resource for the action label and a
 * result text; a null state or result fails the checks.
 */
package app.junk.scan;

import app.junk.JunkScanState;

import kotlin.jvm.internal.Intrinsics;

public final class ScanAction {
    public final JunkScanState state;
    public final int textRes;
    public final String result;

    public ScanAction(JunkScanState actionState, int textRes, String result) {
        Intrinsics.checkNotNullParameter(actionState, "actionState");
        Intrinsics.checkNotNullParameter(result, "result");
        this.state = actionState;
        this.textRes = textRes;
        this.result = result;
    }
}
