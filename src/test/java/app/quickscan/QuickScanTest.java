/*
 * Drives the Quick Scan screen, launched by an intent with the optimize-run action, on a
 * Robolectric device whose memory info, usage-access mode, usage stats and installed packages are
 * set by the setup and by each test. The setup pauses the choreographer, clears the kill log,
 * reports 2 GB free of 8 GB and installs five packages, one of them flagged as a system app. Each
 * test opens the activity, then advances the paused main looper with step or waitUntil until the
 * off-thread scan result reaches the views. It then checks the list, the RAM gauge, the permission
 * dialog, the Done screen and the kills recorded by KillRecorder. The kill log is static, so
 * clearing it in setup keeps one test's kills out of the next.
 */
package app.quickscan;

import static com.telrinix.Device.setUsageAccess;
import static com.telrinix.Device.used;
import static com.telrinix.Screens.screen;
import static com.telrinix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppConfig;
import app.done.ui.DoneFragment;
import app.home.HomeFragment;
import app.info.AppInfo;
import app.ui.ids.ResourceIds;

import com.telrinix.Device;
import com.telrinix.R;
import com.telrinix.Screens;
import com.telrinix.presentation.common.view.BigToolbarView;
import com.telrinix.presentation.view.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Quick Scan / Optimize, started by ACTION_OPTIMIZE_RUN, and the Done screen it leads to, on a device
 * whose memory, usage access, usage stats and installed packages are set here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuickScanTest.KillRecorder.class)
public class QuickScanTest {
    /** Records every killBackgroundProcesses call (the stock shadow keeps only the last one). */
    @Implements(ActivityManager.class)
    public static class KillRecorder extends ShadowActivityManager {
        /**
         * This is static because Robolectric creates the shadow itself. It is a concurrent list,
         * so a kill added from whatever thread makes it can be read from the test thread.
         */
        static final List<String> killed = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            // Calling the stock shadow keeps its own last-call record working as well.
            super.killBackgroundProcesses(packageName);
        }
    }

    @Rule
    public TemporaryFolder apks = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    /**
     * Read once at construction, so every usage timestamp a test sets is relative to the same
     * moment, which is close to the real clock the screen measures against.
     */
    private final long now = System.currentTimeMillis();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void device() throws Exception {
        // Frames run only as the clock moves: the endless logo animations would otherwise keep an idle
        // looper busy for ever.
        ShadowChoreographer.setPaused(true);
        KillRecorder.killed.clear();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Used memory is (8e9 − 2e9) / 8e9 = 75%, the value the gauge test expects.
        memory.totalMem = 8_000_000_000L;
        memory.availMem = 2_000_000_000L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        install("com.example.mail", "Mail", 0);
        install("com.example.maps", "Maps", 0);
        // Clock carries FLAG_SYSTEM, so it is the one installed app that never appears in the scan
        // list.
        install("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.kept", "Kept", 0);
        install("com.example.old", "Old", 0);
    }

    @Test
    public void ramGaugeShowsTheUsedPercentOfTheMemoryInfo() {
        open();
        // The gauge text is filled asynchronously, so the test waits for it to be non-empty before
        // comparing it.
        waitUntil(() -> title().getText().length() > 0);
        assertEquals("75%", title().getText().toString());
        assertEquals(app.getString(R.string.quick_ram_used), text(ResourceIds.quick_scan_tv_toolbar_subtitle));
    }

    @Test
    public void withoutUsageAccessItExplainsAndOpensTheSettingsThenScansOnReturn() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        // Mail was used one minute ago. It is kept out while access is denied and becomes the
        // single listed app once access is granted at the end of the test.
        used("com.example.mail", now - 60_000, now - 60_000);
        open();
        Dialog dialog = waitForDialog();
        String expected = app.getString(R.string.explanation_usage_access_cpu_cooler, app.getString(R.string.app_name));
        assertEquals(expected, ((TextView) dialog.findViewById(ResourceIds.explanation_tv)).getText().toString());
        // While access is missing, the optimize button asks for permissions instead of boosting,
        // and the list stays empty.
        assertEquals(View.VISIBLE, optimize().getVisibility());
        assertEquals(app.getString(R.string.battery_report_give_permissions), optimize().getText().toString());
        assertEquals(0, list().getChildCount());

        dialog.findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        step();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertNotNull("usage access settings", settings);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());

        // The user grants access in the settings and comes back: the scan runs.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Pausing and then resuming imitates the return from the settings screen. On resume the
        // screen checks access again and runs the scan.
        controller.pause().resume();
        waitUntil(() -> list().getChildCount() == 1);
        assertEquals(Collections.singletonList("Mail"), names());
    }

    @Test
    public void withoutUsageAccessCancelScansAgainAndListsTheInstalledApps() {
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        open();
        waitForDialog().findViewById(ResourceIds.explanation_bt_cancel).performClick();
        waitUntil(() -> list().getChildCount() > 0);
        // Cancelling without access lists the installed non-system apps: four of the five, because
        // Clock is the system app.
        assertEquals(Arrays.asList("Mail", "Maps", "Kept", "Old"), names());
    }

    @Test
    public void backBeforeTheListComesLeavesNoUncaughtException() {
        used("com.example.mail", now - 60_000, now - 60_000);
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // Exceptions that reach this thread are collected instead of ending the test, so the
        // assert below can show that none occurred. The previous handler is put back in finally.
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            activity = Screens.home().get();
            activity.findViewById(ResourceIds.home_big_toolbar).performClick();
            // Back as soon as the screen shows: its scan is launched and has not come back yet.
            while (!(screen(activity) instanceof QuickScanFragment)) {
                main.runOneTask();
            }
            activity.onBackPressed();
            Screens.settle();
        } finally {
            thread.setUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), uncaught);
        assertTrue(screen(activity) instanceof HomeFragment);
    }

    @Test
    public void listsTheUserAppsUsedInTheLastTenMinutesWithTheBoostButton() {
        AppConfig.preferences.edit().putStringSet("whitelisted_packages", new HashSet<>(Collections.singletonList("com.example.kept"))).commit();
        // Traced: Maps was used 2 minutes ago and Mail 1 minute ago. Clock (1.5 minutes) is a
        // system app, Kept (30 seconds) is whitelisted and Old (20 minutes) is outside ten
        // minutes. That leaves Maps then Mail.
        used("com.example.maps", now - 120_000, now - 120_000);
        used("com.example.mail", now - 60_000, now - 60_000);
        used("com.example.clock", now - 90_000, now - 90_000);
        used("com.example.kept", now - 30_000, now - 30_000);
        used("com.example.old", now - 20 * 60_000, now - 20 * 60_000);
        open();
        waitUntil(() -> list().getChildCount() == 2);
        // In the order of last use; the system, whitelisted and earlier used apps are left out.
        assertEquals(Arrays.asList("Maps", "Mail"), names());
        assertEquals(View.VISIBLE, optimize().getVisibility());
        assertEquals(app.getString(R.string.quick_scan_boost), optimize().getText().toString());
    }

    @Test
    public void eachAppIsListedOnceAtItsLatestUseThoughUsesShareATime() {
        // Maps has two of the day's buckets; Mail and Old were last used at the same moment.
        used("com.example.maps", now - 300_000, now - 300_000);
        used("com.example.maps", now - 60_000, now - 60_000);
        // Traced: Maps' latest use is 1 minute ago, while Mail and Old are both at 2 minutes. Maps
        // is expected last, and Mail and Old are compared as a set because their tie leaves their
        // order open.
        used("com.example.mail", now - 120_000, now - 120_000);
        used("com.example.old", now - 120_000, now - 120_000);
        open();
        waitUntil(() -> list().getChildCount() == 3);
        assertEquals(new HashSet<>(Arrays.asList("Mail", "Old")), new HashSet<>(names().subList(0, 2)));
        assertEquals("Maps", names().get(2));
    }

    @Test
    public void noRecentAppsEndsTheScanWithAnEmptyListAndNoButton() {
        open();
        waitUntil(() -> title().getText().length() > 0);
        // The empty usage-stats answer reaches the screen: the logo animation stops.
        waitUntil(() -> ((BigToolbarView) activity.findViewById(ResourceIds.quick_scan_big_toolbar)).logoView.getAnimation() == null);
        assertEquals(0, list().getChildCount());
        // With nothing listed, the optimize button is removed from the layout.
        assertEquals(View.GONE, optimize().getVisibility());
    }

    @Test
    public void optimizeStoresTheListedAppsRecordsTheRunAndOpensTheDoneScreen() {
        scanTwoApps();
        optimize().performClick();
        step();
        List<String> stored = new ArrayList<>();
        for (AppInfo info : AppConfig.cache.get("KEY_APPS")) {
            stored.add(info.packageName);
        }
        // The stored apps keep the list's order.
        assertEquals(Arrays.asList("com.example.maps", "com.example.mail"), stored);
        long recorded = AppConfig.preferences.getLong("quick_scan_last_executed_date", 0);
        // The stored run time must be within a minute of the present.
        assertTrue(Math.abs(System.currentTimeMillis() - recorded) < 60_000);
        assertTrue(screen(activity) instanceof DoneFragment);
        assertEquals(app.getString(R.string.done_good), text(ResourceIds.done_tv_subtitle));
    }

    @Test
    public void doneScreenKillsEachStoredAppCountsThemThenShowsThePanelAndBackGoesHome() {
        scanTwoApps();
        optimize().performClick();
        step();
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.done_lt_progress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.done_lt_done).getVisibility());
        // Each stored app is killed once, in the stored order.
        waitUntil(() -> KillRecorder.killed.size() == 2);
        assertEquals(Arrays.asList("com.example.maps", "com.example.mail"), KillRecorder.killed);

        // The counter ends at the number of killed apps over the number of stored apps, here 2 /
        // 2.
        waitUntil(() -> "2 / 2".equals(text(ResourceIds.done_boosting_count)));
        // No interstitial and no native ad: the panel shows without an ad.
        waitUntil(() -> activity.findViewById(ResourceIds.done_lt_done).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(ResourceIds.done_lt_progress).getVisibility());
        assertEquals(app.getColor(R.color.home_gradient_start_color), ((Button) activity.findViewById(ResourceIds.done_bt_back)).getCurrentTextColor());

        activity.findViewById(ResourceIds.done_bt_back).performClick();
        step();
        assertTrue(screen(activity) instanceof HomeFragment);
    }

    @Test
    public void aRunWithinHalfAnHourSkipsTheScanAndOpensOneDoneScreenWithoutKilling() {
        // A run 10 minutes ago falls inside half an hour, so the scan is skipped. A cached app
        // list is also set, as a previous run would leave it.
        AppConfig.preferences.edit().putLong("quick_scan_last_executed_date", now - 10 * 60_000).commit();
        used("com.example.mail", now - 60_000, now - 60_000);
        AppConfig.INSTANCE.setCachedApps(Collections.singletonList(new AppInfo("Mail", "com.example.mail", "1", 1, app.getDrawable(android.R.drawable.sym_def_app_icon), new java.util.Date(), 1)));
        open();
        waitUntil(() -> screen(activity) instanceof DoneFragment);
        // Idles six seconds so that everything scheduled by the creation request and the resume
        // request has run before the log entries are counted.
        main.idleFor(Duration.ofSeconds(6));
        // One Done screen, though the screen asks for the scan on creation and on resume.
        assertEquals(1, ShadowLog.getLogsForTag("TEST_TAG").size());
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.done_lt_done).getVisibility());
        assertEquals(app.getString(R.string.done_good), text(ResourceIds.done_tv_subtitle));
        // The skip path kills nothing.
        assertTrue(KillRecorder.killed.isEmpty());
    }

    private void scanTwoApps() {
        used("com.example.maps", now - 120_000, now - 120_000);
        used("com.example.mail", now - 60_000, now - 60_000);
        open();
        // Waits until both listed apps have views, so tests that start from this helper see a full
        // list.
        waitUntil(() -> list().getChildCount() == 2);
    }

    private void install(String packageName, String label, int flags) throws Exception {
        // Each package gets its own empty file from the temporary folder rule, which deletes it
        // after the test.
        Device.install(packageName, label, flags, apks.newFile(packageName + ".apk").getPath());
    }

    private void open() {
        // setup takes the activity through create, start and resume; the intent's action routes it
        // to Quick Scan.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent("com.telrinix.ACTION_OPTIMIZE_RUN")).setup();
        activity = controller.get();
        step();
    }

    // One frame: with the choreographer paused, a pending layout holds the main looper until then.
    private void step() {
        main.idleFor(Duration.ofMillis(20));
    }

    // The scan runs off the main thread: run the main looper until the condition holds.
    private void waitUntil(BooleanSupplier condition) {
        waitFor(condition, "condition", Duration.ofMillis(20));
    }

    private Dialog waitForDialog() {
        // Before any dialog exists the latest dialog is null, so it is checked for null before it
        // is checked for showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private TextView title() {
        return activity.findViewById(ResourceIds.quick_scan_tv_toolbar_title);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView list() {
        return activity.findViewById(ResourceIds.quick_scan_rv);
    }

    private Button optimize() {
        return activity.findViewById(ResourceIds.quick_scan_bt_optimize);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out as children, which is enough for the
        // few apps used here.
        for (int i = 0; i < list().getChildCount(); i++) {
            names.add(((TextView) list().getChildAt(i).findViewById(ResourceIds.quick_scan_tv_app_name)).getText().toString());
        }
        return names;
    }
}
