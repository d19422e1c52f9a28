/*
 * Drives the WhatsApp cleaner end to end under Robolectric. Each test rebuilds a fixed set of
 * media folders under the root that WhatsAppJunk names. It then builds MainActivity, waits out the
 * splash and taps the Home tile, and reads the RecyclerView rows, dialogs and files that result.
 * The storage permission is either granted on the application beforehand or answered by hand
 * through the activity-result path the platform uses. To see the analyzing or deleting dialog, a
 * test first fills every IO dispatcher thread with tasks blocked on the shared latch. It then
 * steps the main looper one task at a time until a dialog shows, and only then counts the latch
 * down.
 */
package app.cleaner.whatsapp;

import static com.telrinix.Screens.deleteTree;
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
import android.os.Looper;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.done.ui.DoneFragment;
import app.home.HomeFragment;
import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.presentation.view.main.MainActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import junk.whatsapp.WhatsAppJunk;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * WhatsApp cleaner, opened from the Home tile, on media folders made under external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsAppCleanerTest {
    /**
     * Used both to grant the permission and to check which permission the fragment asked for.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Nothing posted to the main thread runs until a test steps this looper with idle, idleFor or
     * runOneTask, so every assertion follows an explicit step.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every openWhatsApp call, so a second call in one test leaves the earlier
     * activity behind.
     */
    private MainActivity activity;
    private File root;
    /**
     * A one-shot latch with count 1. Once it is counted down, every await returns at once, so
     * holdStorage blocks nothing after releaseStorage has run. JUnit makes a new test object per
     * test, so each test starts with a closed latch.
     */
    private final CountDownLatch storage = new CountDownLatch(1);

    // Images (two files, one in a subfolder), Video and Backups hold files; Audio is an empty
    // folder; Profile Photos, Voice Notes and WallPaper are missing. The root the code names is
    // fixed under external storage when the class loads, so every test rebuilds it there.
    @Before
    public void makeMediaFolders() throws Exception {
        // The root is read from WhatsAppJunk.rootDir, and deleteTree clears whatever an earlier
        // test left there.
        root = new File(WhatsAppJunk.rootDir);
        deleteTree(root);
        write("Media/WhatsApp Images/IMG-1.jpg", 1000);
        write("Media/WhatsApp Images/Sent/IMG-2.jpg", 5000);
        write("Media/WhatsApp Video/VID-1.mp4", 20000);
        write("Backups/msgstore.db.crypt14", 4096);
        // mkdirs returns false for a folder that already exists, so this check relies on
        // deleteTree having removed the whole tree first.
        assertTrue(new File(root, "Media/WhatsApp Audio").mkdirs());
    }

    @After
    public void releaseStorage() {
        // Frees any IO tasks still parked by holdStorage when a test did not release them itself.
        // Counting down a latch already at zero has no effect.
        storage.countDown();
    }

    @Test
    public void analysisListsTheNonEmptyCategoriesWithFileCountAndBlockRoundedSize() {
        // Granted before opening, so the fragment starts analysing without asking.
        shadowOf(app).grantPermissions(STORAGE);
        holdStorage();
        openWhatsApp();
        // With the IO threads held, the analysis cannot read yet, so the dialog is caught while it
        // still says analyzing.
        Dialog progress = stepUntilDialog();
        assertEquals(app.getString(R.string.whatsapp_data_analyzing), text(progress, ResourceIds.status_tv_sub_title));
        releaseStorage();

        // Only Images, Video and Backups hold files. The empty Audio folder and the missing
        // folders yield no row, so exactly three rows are expected.
        waitForRows(3);
        assertEquals(Arrays.asList(app.getString(R.string.whatsapp_images), app.getString(R.string.whatsapp_videos), app.getString(R.string.whatsapp_backups)), column(ResourceIds.whats_app_item_tv_title));
        // Images counts 2 because IMG-2 in the Sent subfolder is counted along with IMG-1.
        assertEquals(Arrays.asList(app.getString(R.string.whatsapp_files_count, 2), app.getString(R.string.whatsapp_files_count, 1), app.getString(R.string.whatsapp_files_count, 1)), column(ResourceIds.whats_app_item_tv_files_count));
        // Each file takes whole blocks, an exact multiple none more; folders add nothing.
        long block = new StatFs(root.getPath()).getBlockSizeLong();
        // For a 4096-byte block, IMG-1 (1000 bytes) takes 1 block and IMG-2 (5000) takes 2, so
        // Images is 3 blocks. VID-1 (20000) takes 5 blocks. The 4096-byte backup fills exactly 1.
        assertEquals(Arrays.asList(size(block + 2 * block), size(5 * block), size(block)), column(ResourceIds.whats_app_item_tv_files_size));
        assertFalse(progress.isShowing());
        // No row is checked yet, so the delete button stays hidden.
        assertEquals(View.GONE, deleteButton().getVisibility());
    }

    @Test
    public void anAnalysisWithNothingToCleanGoesToTheDoneScreen() {
        // Leaves only an empty Images folder, so no category has a file and the analysis yields
        // zero rows.
        deleteTree(root);
        assertTrue(new File(root, "Media/WhatsApp Images").mkdirs());
        shadowOf(app).grantPermissions(STORAGE);
        openWhatsApp();
        waitFor(() -> screen(activity) instanceof DoneFragment, "Done screen");
        assertEquals(app.getString(R.string.whatsapp_data_deleted), ((TextView) activity.findViewById(ResourceIds.done_tv_subtitle)).getText().toString());
    }

    @Test
    public void refusedPermissionIsExplainedAndGivingItAsksAgainThenAnalyses() {
        // No permission is granted here, so opening the screen makes the fragment request it
        // instead of analysing.
        openWhatsApp();
        main.idle();
        assertEquals("no analysis without the permission", 0, list().getChildCount());
        // A denial brings up the explanation dialog read below.
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);

        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertEquals(app.getString(R.string.explanation_write_external_storage_whatsapp), text(explanation, ResourceIds.explanation_tv));
        // Give closes the dialog and makes a new request, which the second answerPermissionRequest
        // reads as the latest one.
        explanation.findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        main.idle();
        assertFalse(explanation.isShowing());

        // Asked again; granted this time.
        shadowOf(app).grantPermissions(STORAGE);
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        waitForRows(3);
    }

    @Test
    public void withRationaleGiveOpensTheAppSettingsAndCancelLeavesForTheUsageAccessSettings() {
        // Builds its own controller instead of calling openWhatsApp, because the same activity
        // must be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // While a rationale is due, the fragment shows the explanation first and makes no request,
        // as the null check below asserts.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        main.idleFor(Duration.ofSeconds(3));
        tapText(activity, app.getString(R.string.home_whats_app));
        main.idle();
        assertNull("no request while the rationale is due", shadowOf(activity).getLastRequestedPermission());
        Dialog explanation = ShadowDialog.getLatestDialog();
        explanation.findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        main.idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen is opened for this app's own package through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Back from the settings without the permission: explained again, and cancelled.
        controller.pause().resume();
        main.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != explanation && again.isShowing());
        again.findViewById(ResourceIds.explanation_bt_cancel).performClick();
        main.idle();
        assertFalse(again.isShowing());
        // Cancel on this second explanation starts the usage access settings, and no analysis
        // runs, so the list stays empty.
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void tappingRowsChecksThemAndTheDeleteButtonCountsTheSelection() {
        openAnalysed();
        // Rows 0 and 2 are Images and Backups. Each tap toggles that row's checkbox, and the
        // button text counts the checked rows.
        tapRow(0);
        tapRow(2);
        assertTrue(checked(0));
        assertFalse(checked(1));
        assertTrue(checked(2));
        assertEquals(View.VISIBLE, deleteButton().getVisibility());
        assertEquals(app.getString(R.string.whatsapp_delete_selected, 2), deleteButton().getText().toString());
        tapRow(0);
        assertFalse(checked(0));
        assertEquals(app.getString(R.string.whatsapp_delete_selected, 1), deleteButton().getText().toString());
        tapRow(2);
        assertFalse(checked(2));
        // Unchecking the last checked row hides the button again.
        assertEquals(View.GONE, deleteButton().getVisibility());
    }

    @Test
    public void deleteRemovesExactlyTheSelectedCategoriesThenShowsTheDoneScreen() {
        openAnalysed();
        // Images and Backups are checked, Video is not.
        tapRow(0);
        tapRow(2);
        holdStorage();
        deleteButton().performClick();
        // With the IO threads held, the deletion cannot start, so the dialog is caught while it
        // still says deleting.
        Dialog status = stepUntilDialog();
        assertEquals(app.getString(R.string.whatsapp_data_deleting), text(status, ResourceIds.status_tv_sub_title));
        releaseStorage();
        waitFor(() -> screen(activity) instanceof DoneFragment, "Done screen");
        assertFalse(status.isShowing());
        assertEquals(app.getString(R.string.whatsapp_data_deleted), ((TextView) activity.findViewById(ResourceIds.done_tv_subtitle)).getText().toString());

        // A whole category folder is removed, including the Sent subfolder of Images and the
        // Backups folder itself.
        assertFalse(new File(root, "Media/WhatsApp Images").exists());
        assertFalse(new File(root, "Backups").exists());
        // The unchecked Video file and the empty Audio folder survive.
        assertTrue(new File(root, "Media/WhatsApp Video/VID-1.mp4").isFile());
        assertTrue(new File(root, "Media/WhatsApp Audio").isDirectory());

        // Started again: a fresh analysis finds only what is left.
        openWhatsApp();
        waitForRows(1);
        // Only Video still holds a file, so it is the single row.
        assertEquals(Collections.singletonList(app.getString(R.string.whatsapp_videos)), column(ResourceIds.whats_app_item_tv_title));
    }

    @Test
    public void closingTheStatusDialogLeavesTheScreen() {
        shadowOf(app).grantPermissions(STORAGE);
        holdStorage();
        openWhatsApp();
        Dialog progress = stepUntilDialog();
        // The view model is taken before the close, because after it the screen is no longer this
        // fragment.
        WhatsAppViewModel model = ((WhatsAppFragment) screen(activity)).getViewModel();
        progress.findViewById(ResourceIds.status_iv_close).performClick();
        main.idle();
        assertFalse(progress.isShowing());
        assertTrue(screen(activity) instanceof HomeFragment);
        // Leaving the screen stops its analysis; let it end before the next test remakes the folders.
        assertTrue(model.job.isCancelled());
        // The job is cancelled but only counts as completed once it ends. Releasing the IO threads
        // lets its remaining work run before the check below.
        releaseStorage();
        waitFor(() -> model.job.isCompleted(), "end of the analysis");
    }

    private void openWhatsApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash moves on to Home after its delay (no app open ad here).
        main.idleFor(Duration.ofSeconds(3));
        // tapText finds the Home tile by its visible label.
        tapText(activity, app.getString(R.string.home_whats_app));
    }

    private void openAnalysed() {
        shadowOf(app).grantPermissions(STORAGE);
        openWhatsApp();
        waitForRows(3);
    }

    // Answers the fragment's storage request the way the system's permission screen does.
    private void answerPermissionRequest(int result) {
        // Reads the request the fragment made; it must name exactly one permission, the storage
        // one.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("storage permission requested", request);
        assertEquals(Collections.singletonList(STORAGE), Arrays.asList(request.requestedPermissions));
        // The answer has the shape of the platform's permission result: the names and results
        // extras hold one entry each, in the same order.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        // Delivered under the request-permissions who-string with the request's own code, so the
        // activity routes it to the permission callback rather than to an ordinary activity
        // result.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        main.idle();
    }

    // Keeps every IO thread (64, as on two cores) busy until releaseStorage(), so the folders are
    // read only after the status dialog has been seen: otherwise a fast read may finish before the
    // dialog's transaction runs.
    private void holdStorage() {
        // Math.max keeps at least one blocked task per core on machines whose IO pool is larger
        // than 64.
        for (int i = 0; i < Math.max(64, Runtime.getRuntime().availableProcessors()); i++) {
            // Each runnable is handed straight to the IO dispatcher with an empty context, and it
            // holds its thread until the latch opens.
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                try {
                    storage.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag instead of swallowing it.
                    Thread.currentThread().interrupt();
                }
            });
        }
    }

    // Runs the main thread a task at a time until a dialog shows.
    private Dialog stepUntilDialog() {
        // One task per step, so the test stops at the first task after which a dialog shows,
        // before later tasks can dismiss it. The 500-task bound turns a missing dialog into a
        // failure instead of an endless loop.
        for (int i = 0; i < 500; i++) {
            main.runOneTask();
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing()) {
                return latest;
            }
        }
        throw new AssertionError("no dialog");
    }

    private void waitForRows(int rows) {
        // list() is null until the fragment's view exists, so the null check comes first.
        waitFor(() -> list() != null && list().getChildCount() == rows, rows + " rows");
    }

    private RecyclerView list() {
        return activity.findViewById(ResourceIds.whatsapp_rv);
    }

    private Button deleteButton() {
        return activity.findViewById(ResourceIds.whatsapp_bt_delete_selected);
    }

    /**
     * Collects one TextView per attached row child, in child order; the short lists here have
     * every row attached.
     */
    private List<String> column(int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            texts.add(((TextView) list().getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private void tapRow(int position) {
        list().getChildAt(position).performClick();
        main.idle();
    }

    private boolean checked(int position) {
        return ((CheckBox) list().getChildAt(position).findViewById(ResourceIds.whats_app_item_cb)).isChecked();
    }

    private String size(long bytes) {
        // The expected sizes use the same formatter and the application's locale as the screen.
        return Formatter.formatShortFileSize(app, bytes);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void write(String path, long length) throws Exception {
        File file = new File(root, path);
        // Creates missing parent folders. When the parent already exists, mkdirs is not called,
        // since it would return false.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its exact byte length. Its content does not matter to the
            // cleaner.
            out.setLength(length);
        }
    }
}
