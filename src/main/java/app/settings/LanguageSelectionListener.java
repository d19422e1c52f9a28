package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import app.data.AppConfig;
import app.data.LanguageOption;

import com.telrinix.presentation.view.main.MainActivity;

public final class LanguageSelectionListener implements DialogInterface.OnClickListener {
    public final ShowLanguageDialogLambda fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Position i must follow the order of LanguageOption values. An index out of range throws.
        LanguageOption language = LanguageOption.values()[i];
        if (this.fragment.languageManager == null) {
            throw null;
        }
        e0.r.b.g.e(language, "language");
        SharedPreferences preferences = AppConfig.preferences;
        if (preferences == null) {
            e0.r.b.g.k("sharedPreferences");
            throw null;
        }
        // commit stores the choice synchronously, before the activity restarts.
        preferences.edit().putString("selected_language", language.code).commit();
        // Refreshes the shown settings before the dialog closes.
        this.fragment.fragment.loadSettingsState();
        dialogInterface.dismiss();
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: restart the main screen in the new language
        this.fragment.fragment.startActivity(new Intent(this.fragment.fragment.k(), MainActivity.class).addFlags(268468224));
    }

    public LanguageSelectionListener(ShowLanguageDialogLambda aVar) {
        this.fragment = aVar;
    }
}
