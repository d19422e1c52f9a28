/*
 * Handles a choice in the language dialog. It saves the chosen language code to shared
 * preferences, refreshes the settings screen, closes the dialog and restarts MainActivity in a new
 * task.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import app.data.AppConfig;
import app.data.LanguageOption;

import com.telrinix.presentation.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectionListener implements DialogInterface.OnClickListener {
    public final ShowLanguageDialogLambda dialogLambda;

    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        // The position must follow the order of LanguageOption values. An index out of range throws.
        LanguageOption language = LanguageOption.values()[position];
        // Only checks that the language manager is set; throw null raises NullPointerException
        // when it is not.
        if (this.dialogLambda.languageManager == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(language, "language");
        // AppConfig.preferences must be initialised beforehand; otherwise the Kotlin helper throws
        // UninitializedPropertyAccessException.
        SharedPreferences preferences = AppConfig.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // commit writes synchronously, so the new code is stored before the settings reload and
        // the restart below.
        preferences.edit().putString("selected_language", language.code).commit();
        // Reloaded before the dismiss and restart, so the settings screen shows the new language.
        this.dialogLambda.fragment.loadSettingsState();
        dialogInterface.dismiss();
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: restart the main screen in the new language
        this.dialogLambda.fragment.startActivity(new Intent(this.dialogLambda.fragment.getActivity(), MainActivity.class).addFlags(268468224));
    }

    public LanguageSelectionListener(ShowLanguageDialogLambda dialogLambda) {
        this.dialogLambda = dialogLambda;
    }
}
