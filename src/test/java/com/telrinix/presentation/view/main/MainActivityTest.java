/*
 * Starts MainActivity through Screens and checks what the app sets up on start: App's preferences,
 * context and notification channel, the splash followed by Home, and the foreground-service start.
 * It also checks the privacy-policy button's two outcomes and the five run actions that put a
 * screen over Home until Back returns there. Each test builds its own activity. The cast App comes
 * from Robolectric's application, so it fails unless App is the application.
 */
package com.telrinix.presentation.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Button;

import app.battery.BatteryReportFragment;
import app.data.AppConfig;
import app.data.AppContext;
import app.home.HomeFragment;
import app.junk.JunkFilesFragment;
import app.presentation.splash.HomeMenuFragment;
import app.quickscan.QuickScanFragment;
import app.settings.SettingsFragment;
import app.tallarix.TallaRixFragment;
import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.Screens;
import com.telrinix.StartApp;
import com.telrinix.presentation.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of the app: App's set-up, the launcher path (splash, then Home) and the five
 * ACTION_*_RUN intents that put a screen over Home.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void launcherShowsTheSplashThenHomeWithTheAppSetUp() {
        // The empty list is where Screens.start collects the screen classes it shows; this test
        // does not read it.
        MainActivity activity = Screens.start(Screens.launcherIntent(), new ArrayList<>()).get();

        // App's main-process set-up: the preferences the code reads, the context, the channel.
        assertNotNull(AppConfig.preferences);
        // commit() writes at once, so reading the key back through the file up_cleaner_preferences
        // shows that AppConfig.preferences is that file.
        AppConfig.preferences.edit().putString("probe", "x").commit();
        assertEquals("x", app.getSharedPreferences("up_cleaner_preferences", 0).getString("probe", null));
        assertSame(app, AppContext.appContext);
        NotificationChannel channel = app.getSystemService(NotificationManager.class)
                .getNotificationChannel("com.telrinix.CLEANER_DEVICE_NOTIFICATION_CHANNEL_ID");
        // A missing channel would fail here with a NullPointerException from getImportance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertSame(activity, app.currentActivity);

        assertTrue(Screens.screen(activity) instanceof HomeMenuFragment);
        StartApp.run(Duration.ofSeconds(2));
        // The app-open ad stand-in has no ad, so the splash goes straight on to Home.
        assertTrue(Screens.screen(activity) instanceof HomeFragment);
        // The foreground-service starter ran (the service flag is on by default).
        Intent service = shadowOf(app).getNextStartedService();
        // The intent came from getNextStartedService, which also removes it, so a later call sees
        // the next start or null.
        assertEquals("com.telrinix.ACTION_START_FOREGROUND_SERVICE", service.getAction());
    }

    @Test
    public void privacyPolicyButtonOpensTheBrowserOrTellsThatNothingCan() {
        MainActivity activity = Screens.start(Screens.launcherIntent(), new ArrayList<>()).get();
        Button privacy = activity.findViewById(ResourceIds.splash_bt_privacy_policy);

        privacy.performClick();
        // By default Robolectric does not check that a started intent resolves, so this start is
        // simply recorded.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://privacy-policy.example/", browser.getDataString());

        // With no app that can open it, the toast shows instead.
        shadowOf(app).checkActivities(true);
        privacy.performClick();
        assertEquals("No application can handle this request. Please install a browser app.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachActionPutsItsScreenOverHomeAndBackComesHome() {
        // Paired by index with screens: ACTION_OPTIMIZE_RUN at i = 1 must show QuickScanFragment
        // first, so both arrays change together.
        String[] actions = {"JUNK_FILES", "OPTIMIZE", "CPU_COOLER", "BATTERY_SAVER", "SETTINGS"};
        Class<?>[] screens = {JunkFilesFragment.class, QuickScanFragment.class, TallaRixFragment.class,
                BatteryReportFragment.class, SettingsFragment.class};
        for (int i = 0; i < actions.length; i++) {
            String action = "com.telrinix.ACTION_" + actions[i] + "_RUN";
            // Collects the screen classes the start shows; only the first is checked.
            List<Class<?>> shown = new ArrayList<>();
            MainActivity activity = Screens.start(MainActivity.createIntent(app, action), shown).get();
            assertEquals(action, screens[i], shown.get(0));
            // While a screen is over Home, the status bar takes a colour other than Home's.
            int home = activity.getColor(R.color.status_bar_color_home);
            assertNotEquals(action, home, activity.getWindow().getStatusBarColor());

            Screens.backToHome(activity);
            // The back-stack listener gives Home its colour again.
            assertEquals(action, home, activity.getWindow().getStatusBarColor());
        }
    }
}
