/*
 * Carries two final references fixed at construction, an AppConfig and the settings fragment, and
 * acts on neither itself; users read them through the public fields.
 */
package app.settings;

import app.data.AppConfig;

/**
 * The language dialog's block on the settings screen: the language store it was opened with and
 * the fragment that shows it.
 */
public final class ShowLanguageDialogLambda {
    public final AppConfig languageManager;
    public final SettingsFragment fragment;

    public ShowLanguageDialogLambda(AppConfig languageManager, SettingsFragment fragment) {
        this.languageManager = languageManager;
        this.fragment = fragment;
    }
}
