/*
 * Reacts to the notification switch. It stores the new state under is_service_enabled, then starts
 * AppForegroundService with the start action when switched on, or sends it the stop action when
 * switched off.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import app.data.AppConfig;

import com.telrinix.presentation.view.service.AppForegroundService;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationToggleLambda toggleLambda;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // AppConfig.preferences must be initialised beforehand, or
        // UninitializedPropertyAccessException is thrown.
        SharedPreferences preferences = AppConfig.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // commit writes synchronously, so the state is saved before any service intent is sent.
        preferences.edit().putBoolean("is_service_enabled", isChecked).commit();
        if (isChecked) {
            // From API 26 on, a service that shows a notification must be started as a foreground service
            if (Build.VERSION.SDK_INT >= 26) {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                Activity currentActivity = toggleLambda.fragment.requireActivity();
                FragmentActivity hostActivity = this.toggleLambda.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                currentActivity.startForegroundService(AppForegroundService.createActionIntent(hostActivity, "com.telrinix.ACTION_START_FOREGROUND_SERVICE"));
                return;
            }
            // Below API 26, a plain startService carries the start action.
            Activity activity = this.toggleLambda.fragment.requireActivity();
            Context context = this.toggleLambda.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
            activity.startService(AppForegroundService.createActionIntent(context, "com.telrinix.ACTION_START_FOREGROUND_SERVICE"));
            return;
        }
        // Switching off sends the stop action through startService on every API level.
        Activity activity = this.toggleLambda.fragment.requireActivity();
        // The fragment's context builds the stop intent; requireContext throws if the fragment is
        // detached.
        Context applicationContext = this.toggleLambda.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext()");
        activity.startService(AppForegroundService.createActionIntent(applicationContext, "com.telrinix.ACTION_STOP_FOREGROUND_SERVICE"));
    }

    public NotificationSwitchListener(NotificationToggleLambda toggleLambda) {
        this.toggleLambda = toggleLambda;
    }
}
