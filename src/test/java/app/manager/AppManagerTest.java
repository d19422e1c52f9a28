/*
 * Exercises the App Manager screen against packages registered through Device helpers. Each
 * package gets a sparse APK of a chosen size in a temporary folder, so the largest-first list
 * order is fixed. Tests open Home, tap the tile, run the main looper until rows appear, then
 * toggle rows and press Delete. Uninstalls are observed through the shadow activity's for-result
 * queue: each request is checked and answered in turn, and the names are read again after the last
 * answer. A system app and a whitelisted app are installed as well and must never be listed.
 */
package app.manager;

import static com.telrinix.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppConfig;
import app.ui.ids.ResourceIds;

import com.telrinix.Device;
import com.telrinix.R;
import com.telrinix.presentation.view.main.MainActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * App Manager, opened from the Home tile, on packages installed through the shadow package manager.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    /**
     * The action of the system uninstall intent the screen must start for each selected package.
     */
    private static final String UNINSTALL = "android.intent.action.UNINSTALL_PACKAGE";

    /**
     * Holds the fixture APK files. JUnit makes a fresh folder for each test and removes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder apks = new TemporaryFolder();

    private MainActivity activity;
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    @Before
    public void installPackages() throws Exception {
        // Packages are installed out of size order, so the Big, Mid, Small order on screen can
        // only come from sorting.
        install("com.example.mid", "Mid", 2_000_000, 0);
        install("com.example.big", "Big", 3_000_000, 0);
        install("com.example.small", "Small", 1_000_000, 0);
        // Left out: a system app (the largest of all) and a whitelisted one.
        install("com.example.system", "System", 9_000_000, ApplicationInfo.FLAG_SYSTEM);
        // At 5,000,000 bytes this package would sit second in the list, so its absence shows the
        // whitelist is applied.
        install("com.example.kept", "Kept", 5_000_000, 0);
        // commit writes synchronously, so the whitelist is stored before any test opens the
        // screen.
        AppConfig.preferences.edit().putStringSet("whitelisted_packages", new HashSet<>(Collections.singletonList("com.example.kept"))).commit();
    }

    @Test
    public void listsInstalledUserAppsLargestFirstBehindProgress() {
        openHomeAndTapAppManager();
        // Step the main thread only until the progress dialog shows: the list is still empty then.
        Dialog progress = null;
        // Capped at 200 tasks, so a dialog that never shows ends in an assertion failure instead
        // of an endless loop.
        for (int i = 0; i < 200 && progress == null; i++) {
            // Running one task at a time catches the dialog before the off-thread load can fill
            // the list.
            main.runOneTask();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing()) {
                progress = latest;
            }
        }
        assertNotNull("progress dialog", progress);
        assertEquals(activity.getString(R.string.app_manager_loading), ((TextView) progress.findViewById(ResourceIds.status_tv_sub_title)).getText().toString());
        assertEquals(0, list().getChildCount());

        waitForRows(3);
        assertEquals(Arrays.asList("Big", "Mid", "Small"), names());
        assertFalse(progress.isShowing());
        View row = list().getChildAt(0);
        // Big's 3,000,000-byte APK shows a size text starting with "3". The exact formatting is
        // not asserted.
        assertTrue(((TextView) row.findViewById(ResourceIds.app_manager_item_tv_size)).getText().toString().startsWith("3"));
        assertNotNull(((ImageView) row.findViewById(ResourceIds.app_manager_item_iv)).getDrawable());
    }

    @Test
    public void tappingRowsTogglesThemAndCountsTheSelection() {
        openAppManagerLoaded();
        assertEquals(View.GONE, deleteButton().getVisibility());
        tapRow(0);
        tapRow(2);
        assertTrue(checked(0));
        assertFalse(checked(1));
        assertTrue(checked(2));
        assertEquals(View.VISIBLE, deleteButton().getVisibility());
        assertEquals(activity.getString(R.string.app_delete_selected, 2), deleteButton().getText().toString());
        tapRow(0);
        assertFalse(checked(0));
        assertEquals(activity.getString(R.string.app_delete_selected, 1), deleteButton().getText().toString());
        tapRow(2);
        assertEquals(View.GONE, deleteButton().getVisibility());
    }

    @Test
    public void deleteUninstallsTheSelectedAppsOneAfterAnotherThenRefreshesTheList() {
        openAppManagerLoaded();
        tapRow(0);
        tapRow(2);
        deleteButton().performClick();
        main.idle();
        // Rows 0 and 2 are Big and Small. The requests come in list order, and each must target
        // its package.
        Intent first = nextUninstall("com.example.big");
        // The second request is started only after the first has been answered.
        assertNull("one request at a time", shadowActivity().getNextStartedActivityForResult());
        answer(first, Activity.RESULT_OK);
        Intent second = nextUninstall("com.example.small");
        // Still listed until the queue is empty.
        assertEquals(3, list().getChildCount());
        answer(second, Activity.RESULT_OK);
        assertNull(shadowActivity().getNextStartedActivityForResult());
        // After both answers only Mid is left, and with the selection empty the button hides.
        assertEquals(Collections.singletonList("Mid"), names());
        assertEquals(View.GONE, deleteButton().getVisibility());
    }

    @Test
    public void cancelledUninstallKeepsTheAppAndTheQueueGoesOn() {
        openAppManagerLoaded();
        tapRow(0);
        tapRow(1);
        deleteButton().performClick();
        main.idle();
        // A cancelled uninstall keeps Big listed. The queue still goes on to Mid, and afterwards
        // Big's checkbox is cleared.
        answer(nextUninstall("com.example.big"), Activity.RESULT_CANCELED);
        answer(nextUninstall("com.example.mid"), Activity.RESULT_OK);
        assertEquals(Arrays.asList("Big", "Small"), names());
        assertFalse(checked(0));
        assertEquals(View.GONE, deleteButton().getVisibility());
        // A later Delete is not blocked by the cancelled one.
        tapRow(1);
        deleteButton().performClick();
        main.idle();
        answer(nextUninstall("com.example.small"), Activity.RESULT_OK);
        assertEquals(Collections.singletonList("Big"), names());
    }

    @Test
    public void deleteStillWorksAfterComingBackToTheScreen() {
        openAppManagerLoaded();
        // Another screen over it on the back stack destroys its view; Back makes the view again.
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Replacing the screen with a blank fragment on the back stack destroys App Manager's
        // view, and popping the stack recreates it.
        fragments.beginTransaction().replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
        main.idle();
        fragments.popBackStack();
        main.idle();
        waitForRows(3);
        // In the rebuilt list, row 1 is Mid again.
        tapRow(1);
        deleteButton().performClick();
        main.idle();
        answer(nextUninstall("com.example.mid"), Activity.RESULT_OK);
        assertEquals(Arrays.asList("Big", "Small"), names());
    }

    // A package whose APK (a sparse file of the given size) sits in the temporary folder.
    private void install(String packageName, String label, long size, int flags) throws Exception {
        File apk = apks.newFile(packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // A sparse file of the given length. The screen's size ordering and size text depend
            // on this length.
            file.setLength(size);
        }
        PackageInfo info = Device.packageInfo(packageName, label, flags, apk.getPath());
        info.firstInstallTime = 1_600_000_000_000L;
        Device.install(info);
    }

    private void openHomeAndTapAppManager() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash moves on to Home after its delay (no app open ad here).
        main.idleFor(Duration.ofSeconds(3));
        tapText(activity, activity.getString(R.string.home_app_manager));
    }

    private void openAppManagerLoaded() {
        openHomeAndTapAppManager();
        waitForRows(3);
    }

    // The list is loaded off the main thread: run the main looper until rows are there.
    private void waitForRows(int rows) {
        // The deadline runs on the wall clock because loading happens on another thread, and the
        // 10 ms sleep gives that thread time between idles.
        long end = System.currentTimeMillis() + 120_000;
        do {
            main.idle();
            RecyclerView list = list();
            // Returns at the first non-empty list and then demands the exact count, so a partly
            // filled list fails instead of being waited on.
            if (list != null && list.getChildCount() > 0) {
                assertEquals(rows, list.getChildCount());
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("no rows");
    }

    private RecyclerView list() {
        return activity.findViewById(ResourceIds.app_manager_rv);
    }

    private Button deleteButton() {
        return activity.findViewById(ResourceIds.app_manager_bt_delete_selected);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            names.add(((TextView) list().getChildAt(i).findViewById(ResourceIds.app_manager_item_tv_name)).getText().toString());
        }
        return names;
    }

    private void tapRow(int position) {
        list().getChildAt(position).performClick();
        // Idling after the click lets the posted toggle handling and the button update run before
        // anything is asserted.
        main.idle();
    }

    private boolean checked(int position) {
        return ((CheckBox) list().getChildAt(position).findViewById(ResourceIds.app_manager_item_cb)).isChecked();
    }

    private ShadowActivity shadowActivity() {
        return Shadow.extract(activity);
    }

    // The next request must be the system uninstall dialog for that package, asking for a result.
    private Intent nextUninstall(String packageName) {
        ShadowActivity.IntentForResult request = shadowActivity().getNextStartedActivityForResult();
        assertNotNull("uninstall request for " + packageName, request);
        assertEquals(UNINSTALL, request.intent.getAction());
        assertEquals("package:" + packageName, request.intent.getDataString());
        // EXTRA_RETURN_RESULT must be true so the system answers with a result, which the
        // one-at-a-time queue waits for.
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        return request.intent;
    }

    private void answer(Intent request, int resultCode) {
        // No data is sent with the result. Only the result code decides whether the app counts as
        // removed.
        shadowActivity().receiveResult(request, resultCode, null);
        main.idle();
    }
}
