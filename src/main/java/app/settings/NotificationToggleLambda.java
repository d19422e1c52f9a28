/*
 * Holds just a final reference to the settings fragment passed in; it has no behaviour of its own.
 */
package app.settings;

/**
 * The switch's set-up block on the settings screen; its listener reaches the fragment through it.
 */
public final class NotificationToggleLambda {
    public final SettingsFragment fragment;

    public NotificationToggleLambda(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
