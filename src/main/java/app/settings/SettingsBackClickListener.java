/*
 * Turns a click on the settings back control into a back press on the host activity.
 * requireActivity throws if the fragment is detached.
 */
package app.settings;

import android.view.View;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().onBackPressed();
    }

    public SettingsBackClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
