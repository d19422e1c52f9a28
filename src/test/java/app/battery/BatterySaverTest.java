/*
 * Drives the Battery Saver flow end to end under Robolectric. Each test builds MainActivity, waits
 * for Home and taps the tile. It then checks the report list, the toolbar and button texts, the
 * permission dialog, the done screen and what AppConfig stored. setUpDevice installs four used
 * packages, one too old for the report's window, and the KillRecorder shadow records every package
 * that is killed. Loading and killing happen off the main thread, so each step runs the main
 * looper through waitUntil or idleFor before asserting.
 */
package app.battery;

import static com.telrinix.Device.installUsed;
import static com.telrinix.Device.setUsageAccess;
import static com.telrinix.Screens.screen;
import static com.telrinix.Screens.tapText;
import static com.telrinix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppConfig;
import app.done.ui.DoneFragment;
import app.home.HomeFragment;
import app.info.AppInfo;
import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.presentation.view.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Battery Saver, opened from the Home tile, on packages and usage stats set in the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BatterySaverTest.KillRecorder.class)
public class BatterySaverTest {
    /** Records every killBackgroundProcesses call (the stock shadow keeps only the last one). */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * Static and shared across tests, so setUpDevice clears it. It is a CopyOnWriteArrayList
         * because the kills come from a thread other than the main one.
         */
        public static final List<String> killed = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            // Calls through, so the stock shadow still handles the kill as usual.
            super.killBackgroundProcesses(packageName);
        }
    }

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The main looper's shadow; idleFor advances its clock and runs whatever becomes due.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void setUpDevice() {
        // Frames run only as the clock moves: the endless logo animations would otherwise keep an
        // idle looper busy for ever.
        ShadowChoreographer.setPaused(true);
        KillRecorder.killed.clear();
        long now = System.currentTimeMillis();
        // Each call gives a package, its label and a last-use time in milliseconds: Alpha four
        // minutes ago, Beta three and Gamma two, all inside the window.
        installUsed("com.example.alpha", "Alpha", now - 240_000);
        installUsed("com.example.beta", "Beta", now - 180_000);
        installUsed("com.example.gamma", "Gamma", now - 120_000);
        // Used two hours ago: outside the report's window.
        installUsed("com.example.old", "Old", now - 7_200_000);
    }

    @Test
    public void listsTheAppsUsedInTheWindowEachCheckable() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        openBatterySaver();
        // Three rows, because Old is left out.
        waitUntil(() -> list().getChildCount() == 3);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), names());
        // Every row starts checked.
        assertTrue(checked(0) && checked(1) && checked(2));
        // The toolbar title is the count of listed apps.
        assertEquals("3", text(ResourceIds.battery_report_tv_toolbar_title));
        assertEquals(activity.getString(R.string.battery_report_subtitle), text(ResourceIds.battery_report_tv_toolbar_text));
        assertEquals(activity.getString(R.string.battery_report_hibernate_apps, 3), hibernate().getText().toString());
        // Unchecking Beta leaves 2 checked, so the plural label gets 2; unchecking Alpha then
        // leaves 1 and switches to the singular label.
        tapRow(1);
        assertFalse(checked(1));
        assertEquals(activity.getString(R.string.battery_report_hibernate_apps, 2), hibernate().getText().toString());
        tapRow(0);
        assertEquals(activity.getString(R.string.battery_report_hibernate_app, 1), hibernate().getText().toString());
        // Nothing checked: no button.
        tapRow(2);
        assertEquals(View.GONE, hibernate().getVisibility());
    }

    @Test
    public void withoutUsageAccessItAsksOnceThenListsTheInstalledApps() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        openBatterySaver();
        Dialog dialog = waitForDialog();
        // One analysis only: a second one would have listed the installed apps already.
        main.idleFor(Duration.ofSeconds(1));
        // The list stays empty while the dialog waits for an answer.
        assertEquals(0, list().getChildCount());
        String explanation = activity.getString(R.string.explanation_usage_access_battery_saver, activity.getString(R.string.app_name));
        assertEquals(explanation, ((TextView) dialog.findViewById(ResourceIds.explanation_tv)).getText().toString());
        assertEquals(explanation, text(ResourceIds.battery_report_tv_toolbar_text));
        // While access is missing, the hibernate button is relabelled to ask for permissions.
        assertEquals(activity.getString(R.string.battery_report_give_permissions), hibernate().getText().toString());
        dialog.findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        main.idleFor(Duration.ofMillis(100));
        // Giving permission starts the system usage access settings screen, which is checked by
        // its intent action.
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // Back from the settings still without access, the next try lists the installed apps.
        controller.pause().resume();
        // Four rows this time: Old, left out when access is allowed, is listed too.
        waitUntil(() -> list().getChildCount() == 4);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma", "Old"), names());
    }

    @Test
    public void hibernateHandsTheCheckedAppsToTheDoneScreenWhichKillsThem() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        openBatterySaver();
        waitUntil(() -> list().getChildCount() == 3);
        // Unchecking Beta leaves Alpha and Gamma to hibernate.
        tapRow(1);
        hibernate().performClick();
        main.idleFor(Duration.ofMillis(100));
        assertTrue(screen(activity) instanceof DoneFragment);
        // The done screen's subtitle is formatted with the 2 apps handed over.
        assertEquals(activity.getString(R.string.done_battery_report, 2), text(ResourceIds.done_tv_subtitle));
        List<String> stored = new ArrayList<>();
        // The cache keeps the handed-over AppInfo list under KEY_APPS, in list order.
        for (AppInfo app : AppConfig.cache.get("KEY_APPS")) {
            stored.add(app.packageName);
        }
        assertEquals(Arrays.asList("com.example.alpha", "com.example.gamma"), stored);
        // The preference holds the same packages as a set, so order is not compared.
        assertEquals(new HashSet<>(stored), AppConfig.preferences.getStringSet("battery_report_last_executed_apps", null));
        // Beta is left, so the run is not recorded as done.
        assertFalse(AppConfig.preferences.contains("battery_report_last_executed_date"));
        // Waits until the done screen reports both kills, then checks that the recorder saw the
        // same packages in the same order.
        waitUntil(() -> "2 / 2".equals(text(ResourceIds.done_hibernate_count)));
        assertEquals(stored, KillRecorder.killed);
    }

    @Test
    public void backOnTheReportTheAppsReloadAndHibernateWorksAgain() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        openBatterySaver();
        waitUntil(() -> list().getChildCount() == 3);
        tapRow(1);
        hibernate().performClick();
        main.idleFor(Duration.ofMillis(100));
        // Goes back from the done screen to the report.
        activity.getSupportFragmentManager().popBackStack();
        // list() is null until the report's view exists again. Beta checked again shows that the
        // reload reset the selection, so all three go the second time.
        waitUntil(() -> list() != null && list().getChildCount() == 3 && checked(1));
        hibernate().performClick();
        main.idleFor(Duration.ofMillis(100));
        assertEquals(activity.getString(R.string.done_battery_report, 3), text(ResourceIds.done_tv_subtitle));
    }

    @Test
    public void afterEveryAppIsHibernatedTheReportShowsTheResultForHalfAnHour() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        openBatterySaver();
        waitUntil(() -> list().getChildCount() == 3);
        // Nothing is unchecked, so all three apps are handed over.
        hibernate().performClick();
        main.idleFor(Duration.ofMillis(100));
        long recorded = AppConfig.preferences.getLong("battery_report_last_executed_date", 0);
        // With every app handed over, the run date is saved, and it must be within a minute of
        // now.
        assertTrue(Math.abs(System.currentTimeMillis() - recorded) < 60_000);
        // After such a run the stored set is empty.
        assertTrue(AppConfig.preferences.getStringSet("battery_report_last_executed_apps", null).isEmpty());
        // Opened again from Home a little later.
        openBatterySaver();
        waitUntil(() -> screen(activity) instanceof DoneFragment);
        assertEquals(activity.getString(R.string.done_battery_report, 0), text(ResourceIds.done_tv_subtitle));
    }

    private void openBatterySaver() {
        // setup() creates, starts and resumes a fresh MainActivity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The splash moves on to Home after its delay (no app open ad here).
        waitUntil(() -> screen(activity) instanceof HomeFragment);
        tapTile(R.string.home_battery_saver);
    }

    private void tapTile(int title) {
        // Taps the view that shows the tile's title, then lets the click settle.
        tapText(activity, activity.getString(title));
        main.idleFor(Duration.ofMillis(100));
    }

    // The apps are loaded and killed off the main thread: run the main looper until the condition holds.
    private void waitUntil(BooleanSupplier condition) {
        waitFor(condition, "condition", Duration.ofMillis(100));
    }

    private Dialog waitForDialog() {
        waitUntil(() -> dialog() != null);
        return dialog();
    }

    // The permission explanation, while it shows.
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that holds explanation_tv counts, so any other dialog reads as
        // none.
        return dialog != null && dialog.isShowing() && dialog.findViewById(ResourceIds.explanation_tv) != null ? dialog : null;
    }

    private RecyclerView list() {
        // Null while the report is not on screen.
        return activity.findViewById(ResourceIds.battery_rv);
    }

    private Button hibernate() {
        return activity.findViewById(ResourceIds.battery_bt_hibernate);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            // Reads only the rows laid out as children, which in these short lists are all the
            // apps.
            names.add(((TextView) list().getChildAt(i).findViewById(ResourceIds.battery_app_item_tv_name)).getText().toString());
        }
        return names;
    }

    private boolean checked(int position) {
        return ((CheckBox) list().getChildAt(position).findViewById(ResourceIds.battery_app_item_cb)).isChecked();
    }

    private void tapRow(int position) {
        // Taps the whole row, which toggles its checkbox as the asserts expect.
        list().getChildAt(position).performClick();
        main.idleFor(Duration.ofMillis(100));
    }
}
