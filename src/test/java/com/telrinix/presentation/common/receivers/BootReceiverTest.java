/*
 * Sends ACTION_BOOT_COMPLETED through the application so the receiver declared in the manifest
 * gets it, then checks the shadow application's record of started services. With
 * is_service_enabled on, AppForegroundService is started with ACTION_START_FOREGROUND_SERVICE.
 * With it off, or for ACTION_MY_PACKAGE_REPLACED handed straight to the receiver, nothing starts.
 * Each case settles and then clears the record first, so services the app started on its own are
 * not counted.
 */
package com.telrinix.presentation.common.receivers;

import static com.telrinix.Screens.settle;
import static com.telrinix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.data.AppConfig;

import com.telrinix.presentation.view.service.AppForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The boot broadcast, delivered to the manifest's receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    @Test
    public void bootStartsTheServiceWithTheFlagOn() {
        // The app's own start is done before the device boots.
        settle();
        shadowApp.clearStartedServices();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Polled, because the start may come after work off the main thread; peek leaves the
        // intent in place for getNextStartedService.
        waitFor(() -> shadowApp.peekNextStartedService() != null, "service start");
        Intent started = shadowApp.getNextStartedService();
        assertEquals(AppForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals(AppForegroundService.ACTION_START_FOREGROUND_SERVICE, started.getAction());
    }

    @Test
    public void nothingStartsWithTheFlagOffOrForAnotherAction() {
        // commit writes at once, so the receiver reads false.
        AppConfig.preferences.edit().putBoolean("is_service_enabled", false).commit();
        settle();
        shadowApp.clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Settling before checking for null gives a late start the time to show up.
        settle();
        assertNull(shadowApp.getNextStartedService());

        AppConfig.preferences.edit().putBoolean("is_service_enabled", true).commit();
        // onReceive is called directly rather than through a broadcast; with the flag on, only the
        // action decides the outcome.
        new BootComplectedBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        settle();
        assertNull(shadowApp.getNextStartedService());
    }
}
