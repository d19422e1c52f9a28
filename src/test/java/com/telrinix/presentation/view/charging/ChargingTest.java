/*
 * Creates AppForegroundService, sends power and battery broadcasts, and checks the notification
 * posted under id 123. The first test reopens ChargingActivity from that notification's saved
 * intent and checks the dialog's texts and its two buttons. The second covers a discharging
 * battery, a missing battery extra, a low level and a missing level. After each broadcast or click
 * the main looper is idled, since Robolectric's paused looper runs queued deliveries only then.
 */
package com.telrinix.presentation.view.charging;

import static com.telrinix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import app.ui.ids.ResourceIds;

import com.telrinix.Device;
import com.telrinix.R;
import com.telrinix.presentation.view.main.MainActivity;
import com.telrinix.presentation.view.service.AppForegroundService;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Plugging the phone in while the service runs: the charging notification and the charging screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records posted notifications; getNotification gives the one with a given id, or null if none
     * was posted.
     */
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    @Test
    public void powerConnectedNotificationOpensTheChargingDialog() {
        // Two apps used in the last minutes, with usage access granted.
        long now = System.currentTimeMillis();
        // Each step moves now back 1000 ms: with start time T, music is used from T-121000 to
        // T-1000 and game from T-122000 to T-2000.
        for (String name : Arrays.asList("com.example.music", "com.example.game")) {
            Device.install(name, null, 0, "/data/app/" + name + ".apk");
            now -= 1000;
            Device.used(name, now - 120000, now);
        }
        Device.setUsageAccess(AppOpsManager.MODE_ALLOWED);

        // The dialog's start time falls between these two formats, so either string passes if the
        // minute changes in between.
        String before = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
        Robolectric.buildService(AppForegroundService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Sent sticky, so a receiver that registers for ACTION_BATTERY_CHANGED afterwards still
        // gets this intent at once.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 57));
        idle();
        String after = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date());
        Notification notification = notifications.getNotification(123);
        assertEquals("Charging", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shadowOf(notification.contentIntent).isImmutable());

        // The screen's intent, passed through a parcel as the system does.
        Parcel parcel = Parcel.obtain();
        // Writing leaves the position at the end, so it is reset to 0 before reading. The rebuilt
        // intent then carries its extras only in parcelled form, as a system delivery does.
        shadowOf(notification.contentIntent).getSavedIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent open = Intent.CREATOR.createFromParcel(parcel);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // dialog is already showing.
        ActivityController<ChargingActivity> screen = Robolectric.buildActivity(ChargingActivity.class, open).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("57 %", text(dialog, ResourceIds.charging_tv_battery_charging_percent));
        assertEquals("Normal", text(dialog, ResourceIds.charging_tv_battery_state));
        String start = text(dialog, ResourceIds.charging_tv_start_at);
        assertTrue(start, start.equals(before) || start.equals(after));
        waitFor(() -> text(dialog, ResourceIds.charging_tv_some_applications_consume).equals("2 apps use the battery while charging"), "app count");

        dialog.findViewById(ResourceIds.charging_bt_optimize).performClick();
        // The click starts an activity from the charging screen, and its shadow records the start
        // instead of launching it.
        Intent optimize = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), optimize.getComponent().getClassName());
        assertEquals("com.telrinix.ACTION_OPTIMIZE_RUN", optimize.getAction());

        // The close click is followed by idle so that anything it posts runs before the dialog and
        // the activity are checked.
        dialog.findViewById(ResourceIds.charging_iv_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void chargingRules() {
        // Not charging: no notification.
        Robolectric.buildService(AppForegroundService.class).create();
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 80));
        idle();
        assertNull(notifications.getNotification(123));

        // No battery in the intent: the screen closes at once.
        assertTrue(Robolectric.buildActivity(ChargingActivity.class, new Intent(app, ChargingActivity.class)).setup().get().isFinishing());

        // A level of 15 or less shows the bad state in red; a missing level leaves the shown one.
        Intent open = new Intent(app, ChargingActivity.class)
                .putExtra("com.telrinix.EXTRA_OPTIMIZE_BATTERY_VO", new ChargingBattery(true, 40, 30, new Date()));
        Robolectric.buildActivity(ChargingActivity.class, open).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sent after the screen is set up, so the texts checked below come from this broadcast
        // once idle delivers it.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 15));
        idle();
        TextView state = dialog.findViewById(ResourceIds.charging_tv_battery_state);
        assertEquals("15 %", text(dialog, ResourceIds.charging_tv_battery_charging_percent));
        assertEquals("Low", state.getText().toString());
        assertEquals(app.getColor(R.color.red), state.getCurrentTextColor());
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        idle();
        assertEquals("15 %", text(dialog, ResourceIds.charging_tv_battery_charging_percent));
    }

    /**
     * The scale is fixed at 100 so the level reads as a percent: battery(BATTERY_STATUS_CHARGING,
     * 57) shows as 57 %.
     */
    private static Intent battery(int status, int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 310);
    }

    /**
     * Throws NullPointerException when the dialog has no view with that id, and ClassCastException
     * when the view is not a TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Runs all work queued on the main looper so far, including broadcast deliveries.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
