/*
 * Runs Junk Files end to end on real files. The setup installs three apps through Device and fills
 * their cache folders beside this app's external cache. It also places, under external storage, a
 * readable APK copied from the built resources, an unreadable .APK file and a text file. Tests
 * open the screen from its Home tile or from a notification action, and answer the storage request
 * by returning a result to the request intent. They then wait until both rows, application cache
 * and old APKs, have settled and the Clean button is visible. Rows are computed off the main
 * thread while a spinning logo keeps posting to the main looper, so every wait steps the looper in
 * short slices with real sleeps in between.
 */
package app.junk;

import static com.telrinix.Screens.screen;
import static com.telrinix.Screens.tapText;
import static com.telrinix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.done.ui.DoneFragment;
import app.home.HomeFragment;
import app.junk.items.JunkFileItemsFragment;
import app.ui.ids.ResourceIds;

import com.telrinix.Device;
import com.telrinix.R;
import com.telrinix.presentation.view.main.MainActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Junk Files, opened from the Home tile, on app folders and APK files made in the device.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkFilesTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private File data;
    private File ext;
    /**
     * The block size of external storage. Cache sizes are expected in whole blocks, while APK
     * sizes are expected as their raw byte lengths.
     */
    private long block;
    /**
     * The byte length of the copied APK, used unrounded in every expected APK size.
     */
    private long realApk;

    // Three installed apps: Alpha (two cache files), Beta (one), Gamma (an empty cache folder);
    // a folder of an app that is not installed; under external storage a real APK, an unreadable
    // one with an upper-case extension, and a text file.
    @Before
    public void makeFiles() throws Exception {
        ext = Environment.getExternalStorageDirectory();
        // On a phone every app's data folder, with its cache, sits in Android/data beside this
        // app's own; here this app's external cache is <ext>/com.telrinix-cache, so they sit in <ext>.
        data = app.getExternalCacheDir().getParentFile();
        block = new StatFs(ext.getPath()).getBlockSizeLong();
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        install("com.example.gamma", "Gamma");
        // For a 4096-byte block, a.bin (10000 bytes) takes 3 blocks and b.bin (5000) takes 2, so
        // Alpha totals 5. Beta's c.bin (3000) takes 1.
        write(data, "com.example.alpha/cache/a.bin", 10000);
        write(data, "com.example.alpha/cache/img/b.bin", 5000);
        write(data, "com.example.beta/cache/c.bin", 3000);
        assertTrue(new File(data, "com.example.gamma/cache").mkdirs());
        // com.example.gone is not installed, so its cache never enters a row and survives a clean.
        write(data, "com.example.gone/cache/x.bin", 7000);
        // The app's own packaged resources are an APK that the package manager can read.
        File apk = new File(ext, "Download/telrinix.apk");
        assertTrue(apk.getParentFile().mkdirs());
        // Copied from a path relative to the working directory; the setup fails if the built
        // resources are missing.
        Files.copy(new File("target/res-out/resources.ap_").toPath(), apk.toPath());
        realApk = apk.length();
        // Its upper-case extension still puts it in the APK row, where its 3000 bytes are counted
        // unrounded. notes.txt is not an APK and is never counted.
        write(ext, "Download/old/broken.APK", 3000);
        write(ext, "notes.txt", 9000);
    }

    @Test
    public void scanShowsTheCacheAndApkRowsWithTheSizesOfTheFilesAndTheTotal() {
        openScanned();
        // Each file takes whole blocks: Alpha 3 + 2, Beta 1.
        long cache = 5 * block + block;
        // Each row reads as title|size, and the APK row sums both APK files.
        assertEquals(Arrays.asList(app.getString(R.string.junk_files_application_cache) + "|" + size(cache),
                app.getString(R.string.junk_files_old_apk) + "|" + size(realApk + 3000)), rows());
        // The toolbar total adds the cache blocks to both APKs.
        assertTitle(cache + realApk + 3000);
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.junk_files_bt_clean).getVisibility());
    }

    @Test
    @Config(qualifiers = "pt")
    public void inACommaDecimalLanguageTheTotalStillShowsItsNumberAndUnit() throws Exception {
        // Adds 1,400,000 bytes so that the formatted total carries a decimal part, which
        // Portuguese writes with a comma.
        write(ext, "Download/big.apk", 1_400_000);
        openScanned();
        // 6 * block is Alpha's 5 blocks plus Beta's 1.
        String total = Formatter.formatShortFileSize(activity, 6 * block + realApk + 3000 + 1_400_000);
        assertTrue(total, total.contains(","));
        // The screen shows the number with a decimal point and the unit in a separate view. The
        // expected text is therefore the formatted total with its comma turned into a point and
        // its space removed.
        assertEquals(total.replace(',', '.').replace(" ", ""), text(activity.getWindow().getDecorView(), ResourceIds.junk_files_tv_toolbar_title)
                + text(activity.getWindow().getDecorView(), ResourceIds.junk_files_tv_toolbar_subtitle));
    }

    @Test
    public void refusedPermissionIsExplainedAndGivingItAsksAgainThenScans() throws Exception {
        // No APK anywhere: that row is empty.
        Files.delete(new File(ext, "Download/telrinix.apk").toPath());
        Files.delete(new File(ext, "Download/old/broken.APK").toPath());
        openJunk();
        // The first request is kept so it can be told apart from the one the Give button makes
        // later.
        ShadowActivity.PermissionsRequest first = answerPermissionRequest(PackageManager.PERMISSION_DENIED);
        assertEquals(0, list().getChildCount());
        Dialog explanation = ShadowDialog.getLatestDialog();
        // The permission screen closing resumes the app: no new request while the explanation is up.
        controller.pause().resume();
        step();
        // No started activity means no new permission request intent came from the resume.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(explanation.isShowing());
        assertEquals(app.getString(R.string.explanation_write_external_storage_junk_files),
                ((TextView) explanation.findViewById(ResourceIds.explanation_tv)).getText().toString());
        explanation.findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        step();
        assertFalse(explanation.isShowing());

        // Asked again; granted this time, and the scan runs.
        shadowOf(app).grantPermissions(STORAGE);
        // A different request object proves the Give button made a fresh request.
        assertTrue(first != answerPermissionRequest(PackageManager.PERMISSION_GRANTED));
        waitForScan();
        assertEquals(app.getString(R.string.junk_files_old_apk) + "|" + size(0), rows().get(1));
        assertEquals(View.VISIBLE, activity.findViewById(ResourceIds.junk_files_bt_clean).getVisibility());
    }

    @Test
    public void withRationaleGiveOpensTheAppSettingsAndTheScanRunsOnReturn() {
        // With the rationale due, opening the screen shows the explanation without making a
        // request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        openJunk();
        assertNull("no request while the rationale is due", shadowOf(activity).getLastRequestedPermission());
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        step();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Granted while the app is away in settings. The resume then starts the scan with no new
        // request.
        shadowOf(app).grantPermissions(STORAGE);
        controller.pause().resume();
        waitForScan();
        assertEquals(2, rows().size());
    }

    @Test
    public void fromTheNotificationActionWithRationaleCancelGoesBackHome() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        // createIntent with the junk files action opens straight onto JunkFilesFragment without
        // tapping a Home tile. Cancel then falls back to Home, not to an earlier screen.
        activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "com.telrinix.ACTION_JUNK_FILES_RUN")).setup().get();
        step();
        assertTrue(screen(activity) instanceof JunkFilesFragment);
        Dialog explanation = ShadowDialog.getLatestDialog();
        explanation.findViewById(ResourceIds.explanation_bt_cancel).performClick();
        step();
        assertFalse(explanation.isShowing());
        assertTrue(screen(activity) instanceof HomeFragment);
    }

    @Test
    public void tappingARowListsItsFilesBiggestFirstWithIconNameAndSizeAllChecked() {
        openScanned();
        openCategory(0);
        assertEquals(app.getString(R.string.junk_files_application_cache), text(activity.getWindow().getDecorView(), ResourceIds.junk_file_item_tv_title));
        // Alpha comes first as the bigger entry, and each cache entry is named after its app's
        // label.
        assertEquals(Arrays.asList("Alpha|" + size(5 * block), "Beta|" + size(block)), items());
        assertChecked(true, true);
        assertNotNull(((ImageView) itemList().getChildAt(0).findViewById(ResourceIds.junk_file_item_iv)).getDrawable());

        back();
        openCategory(1);
        // The copied APK holds this app's own resources, so its name is this app's label.
        String label = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
        // An archive that the package manager cannot read is listed without a name.
        assertEquals(Arrays.asList(label + "|" + size(realApk), "|" + size(3000)), items());
        assertChecked(true, true);
        // The unnamed archive still gets an icon.
        assertNotNull(((ImageView) itemList().getChildAt(1).findViewById(ResourceIds.junk_file_item_iv)).getDrawable());
    }

    @Test
    public void uncheckingFilesRecomputesTheRowsFromTheScanWithoutScanningAgain() throws Exception {
        openScanned();
        // The total is fixed before late.bin is written, so it covers only what the scan found.
        long total = 6 * block + realApk + 3000;
        // Written after the scan; the expected sizes below leave it out, which shows no second
        // scan reads it.
        write(data, "com.example.beta/cache/late.bin", 50000);
        openCategory(0);
        // Unchecks Alpha; tapping Beta twice leaves it checked.
        tapItem(0);
        tapItem(1);
        tapItem(1);
        assertChecked(false, true);
        back();
        // The cache row drops to Beta's single block, computed from the earlier scan without
        // late.bin.
        waitFor(() -> rows().get(0).endsWith("|" + size(block)), "app cache row of Beta alone", SLICE);
        openCategory(1);
        // Unchecks both APKs at once.
        activity.findViewById(ResourceIds.junk_file_item_bt_uncheck_all).performClick();
        assertChecked(false, false);
        back();
        // With none checked, the APK row drops to 0.
        waitFor(() -> rows().get(1).endsWith("|" + size(0)), "empty APK row", SLICE);
        // The total counts every file found by the scan, checked or not.
        assertTitle(total);

        // Reopened, the list keeps the choices.
        openCategory(0);
        // Alpha stays unchecked and Beta checked after leaving and reopening the list.
        assertChecked(false, true);
    }

    @Test
    public void cleanDeletesExactlyTheCheckedFilesAndShowsTheFreedSize() {
        openScanned();
        openCategory(0);
        // Unchecks Beta, leaving Alpha checked.
        tapItem(1);
        back();
        openCategory(1);
        // Unchecks broken.APK, leaving the real APK checked.
        tapItem(1);
        back();
        // The APK row now counts only the real APK.
        waitFor(() -> rows().get(1).endsWith("|" + size(realApk)), "rows without the unchecked files", SLICE);
        activity.findViewById(ResourceIds.junk_files_bt_clean).performClick();
        waitFor(() -> screen(activity) instanceof DoneFragment, "Done screen", SLICE);
        // The freed size is Alpha's 5 blocks plus the real APK.
        assertEquals(app.getString(R.string.done_junk_files, size(5 * block + realApk)),
                text(activity.getWindow().getDecorView(), ResourceIds.done_tv_subtitle));

        // Alpha's whole package folder is gone, not just its cache files.
        assertFalse(new File(data, "com.example.alpha").exists());
        assertFalse(new File(ext, "Download/telrinix.apk").exists());
        // Everything unchecked, empty or never listed is left in place.
        assertTrue(new File(data, "com.example.beta/cache/c.bin").isFile());
        assertTrue(new File(ext, "Download/old/broken.APK").isFile());
        assertTrue(new File(data, "com.example.gamma/cache").isDirectory());
        assertTrue(new File(data, "com.example.gone/cache/x.bin").isFile());
        assertTrue(new File(ext, "notes.txt").isFile());
    }

    private void openJunk() {
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tapHomeTile();
    }

    private void openScanned() {
        shadowOf(app).grantPermissions(STORAGE);
        openJunk();
        waitForScan();
    }

    // Home shows after the splash's delay; its tile opens the screen.
    private void tapHomeTile() {
        main.idleFor(Duration.ofSeconds(3));
        tapText(activity, app.getString(R.string.home_junk_files));
        step();
    }

    // Answers the storage request the way the system's permission screen does.
    private ShadowActivity.PermissionsRequest answerPermissionRequest(int result) {
        // Unlike the WhatsApp test, the request here also shows up as a started activity with the
        // request-permissions action. The answer is delivered with receiveResult against that
        // intent.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("storage permission requested", request);
        assertEquals(Collections.singletonList(STORAGE), Arrays.asList(request.requestedPermissions));
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        // One name and one result, in matching order, as the platform returns them.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        step();
        return request;
    }

    // The toolbar logo spins while a row is in progress, so the main looper is run in short
    // slices; the files are read off the main thread.
    private static final Duration SLICE = Duration.ofMillis(50);

    private void step() {
        // Runs 50 ms of main-looper time, then sleeps 10 ms of real time so the background threads
        // can make progress.
        main.idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // The Clean button shows once no row is in progress.
    private void waitForScan() {
        // The rows can appear before their sizes settle, so the wait also requires the Clean
        // button, which shows only once no row is in progress.
        waitFor(() -> list() != null && list().getChildCount() == 2
                && activity.findViewById(ResourceIds.junk_files_bt_clean).getVisibility() == View.VISIBLE, "scan", SLICE);
    }

    private void openCategory(int row) {
        list().getChildAt(row).performClick();
        // Waits both for the item screen and for at least one of its rows.
        waitFor(() -> screen(activity) instanceof JunkFileItemsFragment && itemList().getChildCount() > 0, "file list", SLICE);
    }

    private void back() {
        activity.onBackPressed();
        // Waits until Junk Files is back on top with both rows rebuilt.
        waitFor(() -> screen(activity) instanceof JunkFilesFragment && list().getChildCount() == 2, "junk rows", SLICE);
    }

    private void tapItem(int position) {
        itemList().getChildAt(position).performClick();
        // Each change is handed back and recomputed off the main thread.
        for (int i = 0; i < 5; i++) {
            step();
        }
    }

    /**
     * Boolean varargs make Arrays.asList a List<Boolean>, which compares directly with the boxes
     * read from the rows.
     */
    private void assertChecked(Boolean... checked) {
        List<Boolean> boxes = new ArrayList<>();
        for (int i = 0; i < itemList().getChildCount(); i++) {
            boxes.add(((CheckBox) itemList().getChildAt(i).findViewById(ResourceIds.junk_file_item_cb)).isChecked());
        }
        assertEquals(Arrays.asList(checked), boxes);
    }

    // The title holds the number of the short size, the subtitle its unit.
    private void assertTitle(long bytes) {
        // Splits the short size at its space into number and unit, so a size formatted as 9,8 kB
        // is expected as title 9.8 and subtitle kB.
        String[] parts = size(bytes).split(" ");
        assertEquals(parts[1], text(activity.getWindow().getDecorView(), ResourceIds.junk_files_tv_toolbar_subtitle));
        // Both sides are compared as floats with zero tolerance, so only the written form of the
        // number may differ, such as a comma against a point.
        assertEquals(Float.parseFloat(parts[0].replace(',', '.')),
                Float.parseFloat(text(activity.getWindow().getDecorView(), ResourceIds.junk_files_tv_toolbar_title)), 0f);
    }

    private RecyclerView list() {
        return activity.findViewById(ResourceIds.junk_files_rv);
    }

    private RecyclerView itemList() {
        return activity.findViewById(ResourceIds.junk_file_item_rv);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            rows.add(text(list().getChildAt(i), ResourceIds.junk_scan_tv_action) + "|" + text(list().getChildAt(i), ResourceIds.junk_scan_tv_result));
        }
        return rows;
    }

    private List<String> items() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < itemList().getChildCount(); i++) {
            items.add(text(itemList().getChildAt(i), ResourceIds.junk_file_item_tv_name) + "|" + text(itemList().getChildAt(i), ResourceIds.junk_file_item_tv_size));
        }
        return items;
    }

    private String size(long bytes) {
        return Formatter.formatShortFileSize(app, bytes);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void install(String packageName, String label) throws Exception {
        // A 100-byte file in the files folder serves as the installed package's APK path.
        Device.install(packageName, label, 0, write(app.getFilesDir(), packageName + ".apk", 100).getPath());
    }

    private static File write(File root, String path, long length) throws Exception {
        File file = new File(root, path);
        // Creates missing parent folders. When the parent already exists, mkdirs is not called,
        // since it would return false.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        // Returned so that install can pass its path to Device.
        return file;
    }
}
