/*
 * Wraps one no-argument Kotlin function so it can be stored or passed as a value.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;

public final class ActionHolder {
    public final Function0 action;

    public ActionHolder(Function0 action) {
        this.action = action;
    }
}
