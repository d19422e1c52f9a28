/*
 * Checks the notification service that the app starts: the start intent, the channel and id of the
 * foreground notification, the temperature text, and the five buttons that open MainActivity with
 * a run action. It also covers the service flag, a hidden temperature, a restart with a null
 * intent and the stop action. Both tests share AppContext.cachedTemperature, which the After
 * method resets, and every notification check goes through startForeground.
 */
package com.telrinix.presentation.view.service;

import static com.telrinix.Screens.settle;
import static com.telrinix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.data.AppConfig;
import app.data.AppContext;

import com.telrinix.R;
import com.telrinix.presentation.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowService;

/**
 * The quick-actions notification: the service that the app starts when it is created.
 */
@RunWith(RobolectricTestRunner.class)
public class AppForegroundServiceTest {
    private static final String START = "com.telrinix.ACTION_START_FOREGROUND_SERVICE";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    @After
    public void forgetTemperature() {
        // The field is static, so without this reset a temperature set by one test would still be
        // there in the next.
        AppContext.cachedTemperature = -1;
    }

    @Test
    public void appStartsTheServiceWhoseNotificationButtonsOpenTheirScreens() {
        // Set before the service builds its notification, so the text reads 42.
        AppContext.cachedTemperature = 42;
        // The start comes from the app's own start-up, so the test only waits for it.
        waitFor(() -> shadowApp.peekNextStartedService() != null, "service start");
        Intent started = shadowApp.getNextStartedService();
        assertEquals(START, started.getAction());
        Notification notification = startForeground(Robolectric.buildService(AppForegroundService.class, started).create());
        assertEquals("com.telrinix.CLEANER_DEVICE_NOTIFICATION_CHANNEL_ID", notification.getChannelId());

        // Inflating the RemoteViews into real views lets the test click its buttons; the
        // FrameLayout serves only as a parent for apply.
        View layout = notification.contentView.apply(app, new FrameLayout(app));
        TextView temperature = layout.findViewById(R.id.service_cpu_cooler_tv);
        assertEquals(View.VISIBLE, temperature.getVisibility());
        // 42, a space and the degree Celsius sign.
        assertEquals("42 \u2103", temperature.getText().toString());
        int[] buttons = {R.id.service_action_optimize, R.id.service_action_junk_files, R.id.service_action_cpu_cooler,
                R.id.service_action_battery_saver, R.id.service_action_settings};
        // Paired by index with buttons, in the notification's order, which differs from the order
        // in MainActivityTest.
        String[] screens = {"OPTIMIZE", "JUNK_FILES", "CPU_COOLER", "BATTERY_SAVER", "SETTINGS"};
        for (int i = 0; i < buttons.length; i++) {
            layout.findViewById(buttons[i]).performClick();
            // The click fires the button's pending intent; idle lets the activity start run before
            // it is read.
            idle();
            Intent opened = shadowApp.getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("com.telrinix.ACTION_" + screens[i] + "_RUN", opened.getAction());
        }
    }

    @Test
    public void serviceRules() {
        // With the flag off, the app's start leaves the service alone.
        AppConfig.preferences.edit().putBoolean("is_service_enabled", false).commit();
        settle();
        assertNull(shadowApp.getNextStartedService());

        // An unknown temperature (0) keeps the text hidden.
        AppContext.cachedTemperature = 0;
        ServiceController<AppForegroundService> service = Robolectric.buildService(AppForegroundService.class,
                AppForegroundService.createActionIntent(app, START)).create();
        Notification notification = startForeground(service);
        View layout = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(View.GONE, layout.findViewById(R.id.service_cpu_cooler_tv).getVisibility());

        // A restart without an intent does nothing; the stop action stops it.
        ShadowService shadow = shadowOf(service.get());
        // Called directly with a null intent, it must return START_STICKY and leave the service
        // running; startId 3 is arbitrary.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 3));
        assertFalse(shadow.isStoppedBySelf());
        // withIntent sets the intent that the next startCommand delivers.
        service.withIntent(AppForegroundService.createActionIntent(app, "com.telrinix.ACTION_STOP_FOREGROUND_SERVICE")).startCommand(0, 4);
        assertTrue(shadow.isStoppedBySelf());
        assertTrue(shadow.isForegroundStopped());
    }

    /**
     * Sends the first start command, startId 1, then waits for startForeground, whose notification
     * must use id 1.
     */
    private Notification startForeground(ServiceController<AppForegroundService> service) {
        service.startCommand(0, 1);
        ShadowService shadow = shadowOf(service.get());
        waitFor(() -> shadow.getLastForegroundNotification() != null, "notification");
        assertEquals(1, shadow.getLastForegroundNotificationId());
        return shadow.getLastForegroundNotification();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
