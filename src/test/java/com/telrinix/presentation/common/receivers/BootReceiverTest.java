package com.telrinix.presentation.common.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.data.AppConfig;

import com.telrinix.presentation.view.service.AppForegroundService;

import java.util.function.BooleanSupplier;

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
        waitFor(() -> shadowApp.peekNextStartedService() != null);
        Intent started = shadowApp.getNextStartedService();
        assertEquals(AppForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals(AppForegroundService.ACTION_START_FOREGROUND_SERVICE, started.getAction());
    }

    @Test
    public void nothingStartsWithTheFlagOffOrForAnotherAction() {
        AppConfig.preferences.edit().putBoolean("is_service_enabled", false).commit();
        settle();
        shadowApp.clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        assertNull(shadowApp.getNextStartedService());

        AppConfig.preferences.edit().putBoolean("is_service_enabled", true).commit();
        new BootComplectedBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        settle();
        assertNull(shadowApp.getNextStartedService());
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
