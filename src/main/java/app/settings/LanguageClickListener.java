/*
 * Forwards every click to the fragment's showChangeLanguageDialog and ignores which view was
 * clicked, so one instance can serve several views.
 */
package app.settings;

import android.view.View;

/**
 * Click listener that opens the settings fragment's language selection dialog.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.showChangeLanguageDialog();
    }

    public LanguageClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
