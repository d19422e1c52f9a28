package app.settings;

import android.view.View;

/**
 * Click listener that opens the settings fragment's language selection dialog.
 */
public final class SettingsRateClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.showChangeLanguageDialog();
    }

    public SettingsRateClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
