/*
 * Static helpers for locale, status bar colour and unit conversion, plus a static field holding
 * the main activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import app.data.AppConfig;

import com.telrinix.presentation.view.main.MainActivity;

import java.util.Locale;

/**
 * The app's shared helpers.
 */
public final class AppHelpers {
    /**
     * The main activity, set when it is created.
     */
    public static MainActivity mainActivity;

    private AppHelpers() {
    }

    /**
     * Wraps the context in the language the user chose (the device's on the first launch).
     */
    public static Context localizedContext(Context context) {
        // Locale.setDefault also changes the process-wide default, so later formatting anywhere in
        // the app uses this language.
        Locale locale = new Locale(AppConfig.INSTANCE.getLanguage().code);
        Locale.setDefault(locale);
        // Only a copy is changed, so the passed context keeps its own configuration.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // colorRes must be a colour resource; getColor resolves it against the activity's theme.
        activity.getWindow().setStatusBarColor(activity.getColor(colorRes));
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension returns a float and the cast drops the fraction: 3 dp at density 1.5
        // gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
