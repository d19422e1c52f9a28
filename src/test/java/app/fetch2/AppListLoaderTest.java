/*
 * Exercises AppListLoader against a Robolectric device with four installed packages, one flagged
 * as a system app, and a single recorded use of Mail a minute ago. Each test runs a suspend
 * function of the loader through runBlocking, passing the Java lambda's continuation on with a raw
 * cast. It then inspects the AnalysisResult it gets back: either a success whose data holds
 * AppInfo items, or a failure carrying a dismiss or retry exception. The last-run dates, the
 * whitelist and usage access are set through AppConfig.preferences and Device before the loads.
 */
package app.fetch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AppCompatActivity;

import app.apps.AppDataSource;
import app.data.AppConfig;
import app.domain.result.AnalysisFailure;
import app.domain.result.AnalysisResult;
import app.domain.result.AnalysisSuccess;
import app.info.AppInfo;

import com.telrinix.Device;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The running-apps use case that Quick Scan, Battery Saver, CPU Cooler and the charging dialog share:
 * its last-run window per kind, and its answer without usage access.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListLoaderTest {
    /**
     * Milliseconds in a minute; every window below is written as a multiple of it.
     */
    private static final long MINUTE = 60_000;

    @Rule
    public TemporaryFolder apks = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private AppListLoader loader;

    @Before
    public void device() throws Exception {
        install("com.example.mail", "Mail", 0);
        install("com.example.maps", "Maps", 0);
        install("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.kept", "Kept", 0);
        long now = System.currentTimeMillis();
        // Only Mail has usage inside the window, which is why successful loads list Mail alone.
        Device.used("com.example.mail", now - MINUTE, now - MINUTE);
        AppDataSource dataSource = new AppDataSource();
        // The data source reaches an activity through this weak reference, so a created
        // AppCompatActivity is supplied before the loader is built.
        dataSource.activityRef = new WeakReference<>(Robolectric.buildActivity(AppCompatActivity.class).create().get());
        // Built on the AppConfig singleton, whose preferences the tests edit.
        loader = new AppListLoader(dataSource, AppConfig.INSTANCE);
    }

    @Test
    public void eachKindIsDismissedWithinHalfAnHourOfItsOwnLastRunAndChargingAlways() throws Exception {
        long now = System.currentTimeMillis();
        // 29 minutes falls inside the half-hour window and 31 outside it, so Quick Scan is
        // dismissed while Battery loads. commit writes synchronously, so the loader already sees
        // both dates.
        AppConfig.preferences.edit()
                .putLong("quick_scan_last_executed_date", now - 29 * MINUTE)
                .putLong("battery_report_last_executed_date", now - 31 * MINUTE)
                .commit();
        assertDismissed(load(AnalysisType.QUICK_SCAN));
        assertEquals(Collections.singletonList("com.example.mail"), packages(load(AnalysisType.BATTERY)));
        // Nothing stored for the CPU cooler: half an hour ago counts as stale.
        assertEquals(Collections.singletonList("com.example.mail"), packages(load(AnalysisType.CPU_COOLER)));
        // Charging is dismissed even though no date is stored for it.
        assertDismissed(load(AnalysisType.CHARGING));
    }

    @Test
    public void aLastRunOfExactlyHalfAnHourAgoIsStaleEvenWhenReadingItTakesTime() throws Exception {
        // Like the stored-date fallback: computed as now - 30 min when it is read, after a while.
        Function0<Date> slowFallback = () -> {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return new Date(System.currentTimeMillis() - 30 * MINUTE);
        };
        // runBlocking takes the lambda as its suspend block, and the raw Continuation cast lets
        // Java call the suspend fetchIfStale.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.fetchIfStale(AnalysisType.QUICK_SCAN, slowFallback, (Continuation) continuation));
        assertEquals(Collections.singletonList("com.example.mail"), packages((AnalysisResult<?>) result));
    }

    @Test
    public void withoutUsageAccessTheFirstLoadAsksForItAndLaterOnesListTheInstalledUserApps() throws Exception {
        // Usage access is set to ignored, so no usage data can be read.
        Device.setUsageAccess(AppOpsManager.MODE_IGNORED);
        // Kept is whitelisted and so must not appear in the list below.
        AppConfig.preferences.edit().putStringSet("whitelisted_packages", new HashSet<>(Collections.singletonList("com.example.kept"))).commit();
        AnalysisResult<?> first = load(AnalysisType.QUICK_SCAN);
        assertTrue(first instanceof AnalysisFailure);
        // The first load without usage access fails with a retry exception, which asks for usage
        // access.
        assertTrue(((AnalysisFailure<?>) first).exception instanceof AnalysisRetryException);
        // The second load lists the installed user apps: Clock is left out as a system app and
        // Kept as whitelisted. The list is sorted because its order is not part of the contract.
        List<String> second = packages(load(AnalysisType.QUICK_SCAN));
        Collections.sort(second);
        assertEquals(Arrays.asList("com.example.mail", "com.example.maps"), second);
    }

    private AnalysisResult<?> load(AnalysisType type) throws InterruptedException {
        return (AnalysisResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.loadApps(type, (Continuation) continuation));
    }

    private static void assertDismissed(AnalysisResult<?> result) {
        // The result's toString becomes the failure message, so an unexpected result shows in the
        // report.
        assertTrue(result.toString(), result instanceof AnalysisFailure && ((AnalysisFailure<?>) result).exception instanceof AnalysisDismissException);
    }

    private static List<String> packages(AnalysisResult<?> result) {
        assertTrue(result.toString(), result instanceof AnalysisSuccess);
        List<String> packages = new ArrayList<>();
        // data is read as a raw list, and each element is cast to AppInfo.
        for (Object info : (List<?>) ((AnalysisSuccess<?>) result).data) {
            packages.add(((AppInfo) info).packageName);
        }
        return packages;
    }

    private void install(String packageName, String label, int flags) throws Exception {
        // An empty file in the temporary folder serves as the package's APK path.
        Device.install(packageName, label, flags, apks.newFile(packageName + ".apk").getPath());
    }
}
