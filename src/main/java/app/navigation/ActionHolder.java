package app.navigation;

/**
 * Wraps one action so it can be passed around as a value; the action may be null.
 */
public final class ActionHolder {
    public final e0.r.a.a action;

    public ActionHolder(e0.r.a.a action) {
        this.action = action;
    }
}
