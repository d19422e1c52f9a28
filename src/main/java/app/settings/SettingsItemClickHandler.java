/*
 * Routes a click on a settings item by its title string resource. Privacy policy opens a web page
 * through an ACTION_VIEW intent. Rate us and update both open the app store through the fragment,
 * and share calls shareApp. Any other title does nothing and still returns Unit.
 */
package app.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.navigation.AppNavigator;

import com.telrinix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.app.AppCompatActivity;

public final class SettingsItemClickHandler extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final SettingsFragment fragment;

    @Override
    public Unit invoke(Integer position, Integer titleId) {
        position.intValue();
        switch (titleId.intValue()) {
            case R.string.settings_item_privacy_policy:
                try {
                    // AppNavigator.activity must be set, or UninitializedPropertyAccessException
                    // is thrown.
                    Activity activity = AppNavigator.activity;
                    if (activity != null) {
                        // If no installed app can handle the view intent,
                        // ActivityNotFoundException is caught below and a toast is shown instead.
                        activity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://privacy.example/")));
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                } catch (ActivityNotFoundException e) {
                    AppCompatActivity hostActivity = AppNavigator.activity;
                    if (hostActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(hostActivity, "No application can handle this request. Please install a browser app.", 1)
                            .show();
                    break;
                }
                throw null;
            // Both titles lead to the same app store screen.
            case R.string.settings_item_rate_us:
            case R.string.settings_item_update:
                this.fragment.openAppStore();
                break;
            case R.string.settings_item_share:
                this.fragment.shareApp();
                break;
        }
        return Unit.INSTANCE;
    }

    public SettingsItemClickHandler(SettingsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
