/*
 * Drives the CPU Cooler screen through MainActivity on a device prepared by Device: installed
 * packages with usage stats, a usage access mode, and a cached temperature of 47. Each test builds
 * a fresh MainActivity, waits past the splash to Home, taps the CPU Cooler tile, then polls the
 * main looper while app time moves, because apps are loaded and killed off the main thread. Kills
 * are observed through KillRecorder's static killed list. The checks cover listing, cooling down
 * to DoneFragment with the temperature falling one degree per app stopped, the cases that finish
 * at once, and the usage access dialog.
 */
package app.tallarix;

import static com.telrinix.Device.installUsed;
import static com.telrinix.Device.setUsageAccess;
import static com.telrinix.Screens.screen;
import static com.telrinix.Screens.tapText;
import static com.telrinix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppConfig;
import app.battery.BatterySaverTest.KillRecorder;
import app.data.AppContext;
import app.done.ui.DoneFragment;
import app.home.HomeFragment;
import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.presentation.view.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * CPU Cooler, opened from the Home tile, on packages, usage stats and a CPU temperature set in the
 * device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KillRecorder.class)
public class CpuCoolerTest {
    private MainActivity activity;
    /**
     * Shadow of the main looper, used to move app time on by fixed steps after a click.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void setUpDevice() {
        // Frames run only as the clock moves (the logo animations are endless).
        ShadowChoreographer.setPaused(true);
        // killed is static, so clearing it keeps an earlier test's kills out of the order
        // assertion.
        KillRecorder.killed.clear();
        // The thermal zone reads 47 ℃ (the first read is kept).
        AppContext.cachedTemperature = 47;
        long now = System.currentTimeMillis();
        // Last used two hours ago (7,200,000 ms), so it is never among the running apps with usage
        // access, but it is the fourth app listed when usage access is refused.
        installUsed("com.example.old", "Old", now - 7_200_000);
    }

    @Test
    public void readsTheTemperatureAndListsTheRunningApps() {
        runningApps();
        openCpuCooler();
        // Three rows, not four: the old package is left out.
        waitUntil(() -> list().getChildCount() == 3);
        assertEquals("47", text(ResourceIds.cpu_cooler_tv_toolbar_temp));
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), names());
        assertEquals("3", text(ResourceIds.cpu_cooler_tv_running_apps_count));
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.cpu_cooler_bt_cool_down).getVisibility());
    }

    @Test
    public void coolDownKillsTheAppsAndCountsTheTemperatureDown() {
        runningApps();
        openCpuCooler();
        waitUntil(() -> list().getChildCount() == 3);
        activity.findViewById(ResourceIds.cpu_cooler_bt_cool_down).performClick();
        // 100 ms of app time lets the click's move to DoneFragment happen before the screen is
        // checked.
        main.idleFor(Duration.ofMillis(100));
        assertTrue(screen(activity) instanceof DoneFragment);
        // One cached entry per listed app, so three here.
        assertEquals(3, AppConfig.cache.get("KEY_APPS").size());
        long recorded = AppConfig.preferences.getLong("cpu_cooler_last_executed_date", 0);
        // Compared within a minute rather than exactly, since the clock moves on between the click
        // and this check.
        assertTrue(Math.abs(System.currentTimeMillis() - recorded) < 60_000);
        // One degree for each of the three apps stopped.
        waitUntil(() -> "44".equals(text(ResourceIds.done_cpu_cooler_tv_temp)));
        // Killed in the order the apps are listed.
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta", "com.example.gamma"), KillRecorder.killed);
        waitUntil(() -> activity.findViewById(ResourceIds.done_lt_done).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.done_cpu_cooler_arg, 44), text(ResourceIds.done_tv_subtitle));
    }

    @Test
    public void oneRunningAppCoolsByOneDegree() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        installUsed("com.example.alpha", "Alpha", System.currentTimeMillis() - 60_000);
        openCpuCooler();
        waitUntil(() -> list().getChildCount() == 1);
        activity.findViewById(ResourceIds.cpu_cooler_bt_cool_down).performClick();
        waitUntil(() -> activity.findViewById(ResourceIds.done_lt_done).getVisibility() == View.VISIBLE);
        // One app stopped: 47 − 1 = 46.
        assertEquals(activity.getString(R.string.done_cpu_cooler_arg, 46), text(ResourceIds.done_tv_subtitle));
    }

    @Test
    public void withNoRunningAppsOrSoonAfterACoolDownTheCpuIsReportedCooled() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        openCpuCooler();
        waitUntil(() -> screen(activity) instanceof DoneFragment);
        // No running app, so the Done screen shows the unchanged 47 and nothing is killed.
        assertEquals(activity.getString(R.string.done_cpu_cooler_arg, 47), text(ResourceIds.done_tv_subtitle));
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.done_lt_done).getVisibility());
        assertTrue(KillRecorder.killed.isEmpty());

        runningApps();
        // A last run ten minutes ago (600,000 ms) sends the cooler straight to Done even though
        // three apps now run, so 47 is reported again.
        AppConfig.preferences.edit().putLong("cpu_cooler_last_executed_date", System.currentTimeMillis() - 600_000).commit();
        // A new MainActivity is built; the one from the first half is left as it is.
        openCpuCooler();
        waitUntil(() -> screen(activity) instanceof DoneFragment);
        assertEquals(activity.getString(R.string.done_cpu_cooler_arg, 47), text(ResourceIds.done_tv_subtitle));
    }

    @Test
    public void withoutUsageAccessItAsksAndCancelListsTheInstalledApps() {
        runningApps();
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        openCpuCooler();
        waitUntil(() -> dialog() != null);
        assertEquals(activity.getString(R.string.explanation_usage_access_cpu_cooler, activity.getString(R.string.app_name)),
                ((TextView) dialog().findViewById(ResourceIds.explanation_tv)).getText().toString());
        // Cancel runs the analysis again, which lists the installed apps without usage stats.
        dialog().findViewById(ResourceIds.explanation_bt_cancel).performClick();
        // Four rows: Alpha, Beta and Gamma plus the old package from setUpDevice.
        waitUntil(() -> list().getChildCount() == 4);
        assertEquals("4", text(ResourceIds.cpu_cooler_tv_running_apps_count));
    }

    // Alpha, Beta and Gamma ran in the last minutes, with usage access granted.
    private void runningApps() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        installUsed("com.example.alpha", "Alpha", now - 240_000);
        installUsed("com.example.beta", "Beta", now - 180_000);
        installUsed("com.example.gamma", "Gamma", now - 120_000);
    }

    private void openCpuCooler() {
        // setup() runs the activity from create through visible in one call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash moves on to Home after its delay (no app open ad here).
        waitUntil(() -> screen(activity) instanceof HomeFragment);
        tapText(activity, activity.getString(R.string.home_cpu_cooler));
        main.idleFor(Duration.ofMillis(100));
    }

    // The apps are loaded and killed off the main thread: run the main looper until the condition holds.
    private void waitUntil(BooleanSupplier condition) {
        // Every poll moves app time on by 100 ms so splash delays and animations advance;
        // Screens.waitFor fails after 30 s of real time.
        waitFor(condition, "condition", Duration.ofMillis(100));
    }

    // The permission explanation, while it shows.
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be dismissed or a different one, so only a showing dialog that
        // holds explanation_tv counts; until then this returns null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(ResourceIds.explanation_tv) != null ? dialog : null;
    }

    private RecyclerView list() {
        return activity.findViewById(ResourceIds.cpu_cooler_rv);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Rows are read in child order, which is the order the list shows them.
        for (int i = 0; i < list().getChildCount(); i++) {
            names.add(((TextView) list().getChildAt(i).findViewById(ResourceIds.cpu_cooler_tv_app_name)).getText().toString());
        }
        return names;
    }
}
