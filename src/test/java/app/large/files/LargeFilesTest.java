/*
 * Drives the Large Files screen end to end under Robolectric. Each test builds MainActivity, waits
 * out the splash, taps the Home tile, and then steps the main looper until the scan's rows, a
 * dialog or the Done screen appears. The @Before fixture writes seven sparse files under the
 * external storage root, all stamped with one modified time, so the list order, sizes and dates
 * are fixed in advance. Permission tests answer the fragment's request intent by hand, and the
 * delete tests check the disk afterwards. Helpers read every laid-out row's title, size, date,
 * icon and checkbox into lists so whole columns can be compared at once.
 */
package app.large.files;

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
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.storage.files.sort.FileSorter;
import app.done.ui.DoneFragment;
import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.presentation.view.main.MainActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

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

import sort.SortOrder;
import storage.files.FileType;
import storage.files.FileWrapper;

/**
 * Large Files, opened from the Home tile, on files made under external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeFilesTest {
    /**
     * STORAGE is the one permission the fragment must request. NAMES and RESULTS are the extras
     * keys of the request-permissions intent, which answerPermissionRequest uses both to read the
     * request and to build the reply.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    // 5 March 2024, noon UTC
    private static final long MODIFIED = 1709640000000L;

    /**
     * The shadow of the main looper. Tests advance it explicitly with idle, idleFor or waitFor, so
     * posted UI work runs only at the points each test chooses.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by openLargeFiles, or directly in the rationale test. Every view helper reads
     * through it, so they may only be called after it is set.
     */
    private MainActivity activity;
    /**
     * The external storage directory, set in makeFiles. Both write and the delete assertions
     * resolve their relative paths against it.
     */
    private File root;

    // Seven files of several types and sizes (one empty, one without an extension) in nested
    // folders, and an empty folder.
    @Before
    public void makeFiles() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // The sizes are all distinct and fall as the list goes on, so largest-first gives one
        // fixed order: movie 30000, image 20000, pdf 10000, mp3 5000, opus 3000, notes 1000, then
        // empty 0.
        write("Download/movie.mp4", 30000);
        write("DCIM/Camera/IMG_1.JPG", 20000);
        write("Documents/Work/2024/report.pdf", 10000);
        write("Music/song.mp3", 5000);
        write("WhatsApp/Media/Voice Notes/PTT-1.opus", 3000);
        write("notes", 1000);
        // This file has zero bytes, so it sorts last and takes the document icon in spite of its
        // .mp4 name.
        write("Download/empty.mp4", 0);
        // A folder tree with no files in it. The scan must not turn folders into rows, which is
        // why seven rows are expected. The FileSorter test walks this folder to expect nothing.
        assertTrue(new File(root, "Empty/Inner").mkdirs());
    }

    @Test
    public void scanListsEveryFileLargestFirstWithTypeIconNameSizeAndDate() {
        // Granting before the screen opens lets the fragment scan at once, with no request.
        shadowOf(app).grantPermissions(STORAGE);
        openLargeFiles();
        waitForRows(7);
        // The progress dialog may already have closed within the task that opened it, so it is
        // found among all the dialogs shown rather than taken as the latest one.
        Dialog progress = statusDialog();
        assertEquals(app.getString(R.string.large_files_loading), text(progress, ResourceIds.status_tv_sub_title));
        assertFalse(progress.isShowing());
        assertEquals(app.getString(R.string.home_large_files), toolbarTitle());
        assertEquals(Arrays.asList("movie.mp4", "IMG_1.JPG", "report.pdf", "song.mp3", "PTT-1.opus", "notes", "empty.mp4"), column(ResourceIds.large_files_item_tv_title));
        assertEquals(Arrays.asList(size(30000), size(20000), size(10000), size(5000), size(3000), size(1000), size(0)), column(ResourceIds.large_files_item_tv_files_size));
        // write stamps every file with MODIFIED, so every row shows the same English "MMM dd,
        // yyyy" text. The view with the files_count id is the one that holds this date.
        String date = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(MODIFIED);
        assertEquals(Collections.nCopies(7, date), column(ResourceIds.large_files_item_tv_files_count));
        // Video, image, audio and voice have their icons; a document, a name without an extension
        // and an empty file (whatever its extension) take the document icon.
        assertEquals(Arrays.asList(R.drawable.ic_whatsapp_videos, R.drawable.ic_whatsapp_images, R.drawable.ic_document, R.drawable.ic_whatsapp_audio, R.drawable.ic_whatsapp_voice_notes, R.drawable.ic_document, R.drawable.ic_document), icons());
        // Nothing is selected yet, so the delete button stays hidden.
        assertEquals(View.GONE, deleteButton().getVisibility());
    }

    @Test
    public void refusedPermissionIsExplainedAndGivingItAsksAgainThenScans() {
        // No permission has been granted here, so the fragment must send a request instead of
        // scanning.
        openLargeFiles();
        main.idle();
        assertEquals("no scan without the permission", 0, list().getChildCount());
        // A denial leads to the explanation dialog rather than to a scan.
        answerPermissionRequest(PackageManager.PERMISSION_DENIED);

        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertEquals(app.getString(R.string.explanation_write_external_storage_large_files), text(explanation, ResourceIds.explanation_tv));
        // Give permission in this case, with no rationale due, sends the request again. The second
        // answerPermissionRequest would fail if no new request intent had been queued.
        explanation.findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        main.idle();
        assertFalse(explanation.isShowing());

        // Asked again; granted this time.
        shadowOf(app).grantPermissions(STORAGE);
        // The shadow grant has to come before the result arrives, so the fragment's own permission
        // check passes when it handles the reply.
        answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
        waitForRows(7);
    }

    @Test
    public void withRationaleGivePermissionOpensTheAppSettingsAndCancelLeaves() {
        // The controller is kept so the test can pause and resume the activity later, as if
        // returning from settings.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // With the rationale due, the fragment shows the explanation first and requests nothing.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        main.idleFor(Duration.ofSeconds(3));
        tapText(activity, app.getString(R.string.home_large_files));
        main.idle();
        assertNull("no request while the rationale is due", shadowOf(activity).getLastRequestedPermission());
        Dialog explanation = ShadowDialog.getLatestDialog();
        explanation.findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        main.idle();
        // Give permission in the rationale case opens this package's app-details settings page
        // instead of requesting again.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Back from the settings still without it: explained again, and cancelled. A cancel goes
        // to the usage-access settings.
        controller.pause().resume();
        main.idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != explanation && again.isShowing());
        again.findViewById(ResourceIds.explanation_bt_cancel).performClick();
        main.idle();
        assertFalse(again.isShowing());
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // Zero rows confirms that the cancel path never scanned.
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void tappingFilesChecksThemAndTheDeleteButtonCountsTheSelection() {
        openScanned();
        tapRow(0);
        tapRow(3);
        // Only rows 0 and 3 are checked, and the button label counts exactly that selection, 2.
        assertEquals(Arrays.asList(true, false, false, true, false, false, false), checks());
        assertEquals(View.VISIBLE, deleteButton().getVisibility());
        assertEquals(app.getString(R.string.whatsapp_delete_selected, 2), deleteButton().getText().toString());
        tapRow(0);
        assertFalse(checks().get(0));
        assertEquals(app.getString(R.string.whatsapp_delete_selected, 1), deleteButton().getText().toString());
        // Unchecking the last selected row hides the button again.
        tapRow(3);
        assertEquals(View.GONE, deleteButton().getVisibility());
    }

    @Test
    public void checkAllSelectsEveryFile() {
        openScanned();
        // Row 2 is checked first, so the test proves check-all checks every row rather than
        // toggling each one.
        tapRow(2);
        ((Button) activity.findViewById(ResourceIds.large_files_bt_check_all)).performClick();
        // Check-all updates the rows asynchronously, so the test polls until no checkbox is left
        // unticked.
        waitFor(() -> !checks().contains(false), "all checked");
        waitFor(() -> deleteButton().getText().toString().equals(app.getString(R.string.whatsapp_delete_selected, 7)), "count of 7");
        // After check-all, a single tap still unticks one row, which brings the count from 7 to 6.
        tapRow(2);
        assertEquals(app.getString(R.string.whatsapp_delete_selected, 6), deleteButton().getText().toString());
    }

    @Test
    public void deleteRemovesExactlyTheSelectedFilesThenShowsTheDoneScreen() {
        openScanned();
        // By size order, rows 0, 4 and 6 are movie.mp4, PTT-1.opus and empty.mp4, the three files
        // asserted as gone below.
        tapRow(0);
        tapRow(4);
        tapRow(6);
        deleteButton().performClick();
        waitFor(() -> screen(activity) instanceof DoneFragment, "Done screen");
        // Once the Done screen is up, the status dialog must have shown the deleting text and
        // already be closed.
        Dialog status = statusDialog();
        assertEquals(app.getString(R.string.large_files_deleting), text(status, ResourceIds.status_tv_sub_title));
        assertFalse(status.isShowing());
        assertEquals(app.getString(R.string.large_files_deleted), ((TextView) activity.findViewById(ResourceIds.done_tv_subtitle)).getText().toString());

        assertFalse(new File(root, "Download/movie.mp4").exists());
        assertFalse(new File(root, "WhatsApp/Media/Voice Notes/PTT-1.opus").exists());
        assertFalse(new File(root, "Download/empty.mp4").exists());
        // The four unselected files must still be on disk as regular files.
        for (String kept : new String[] {"DCIM/Camera/IMG_1.JPG", "Documents/Work/2024/report.pdf", "Music/song.mp3", "notes"}) {
            assertTrue(kept, new File(root, kept).isFile());
        }
    }

    @Test
    public void aFileThatCannotBeDeletedStaysListedAndSelected() {
        openScanned();
        // The view model is taken while the Large Files screen is still current, so its items can
        // be read after the switch to Done.
        LargeFilesViewModel viewModel = ((LargeFilesFragment) screen(activity)).getViewModel();
        tapRow(0);
        tapRow(1);
        // Gone before the delete runs, so File.delete() answers false for it.
        assertTrue(new File(root, "Download/movie.mp4").delete());
        deleteButton().performClick();
        waitFor(() -> screen(activity) instanceof DoneFragment, "Done screen");
        assertFalse(new File(root, "DCIM/Camera/IMG_1.JPG").exists());
        // Seven items minus the one image really deleted leaves six. The failed movie stays first
        // and is still selected. The first element of each entry holds the title and the selected
        // flag.
        assertEquals(6, viewModel.items.size());
        assertEquals("movie.mp4", viewModel.items.get(0).getFirst().title);
        assertTrue(viewModel.items.get(0).getFirst().selected);
    }

    @Test
    public void nothingOnStorageGoesStraightToTheDoneScreen() {
        // Everything under root is removed, including the Empty folder, so the scan finds no file
        // at all.
        for (File child : root.listFiles()) {
            deleteTree(child);
        }
        shadowOf(app).grantPermissions(STORAGE);
        openLargeFiles();
        // With no files, no rows are built and the screen moves directly to Done.
        waitFor(() -> screen(activity) instanceof DoneFragment, "Done screen");
    }

    // The walk behind the scan: every file of the tree, typed by its extension in any case,
    // EMPTY for no bytes whatever the name, in the size order asked.
    @Test
    public void fileSorterTypesEveryFileAndSortsBySize() throws Exception {
        // These four extra files give eleven in all. They cover an upper-case extension, an apk, a
        // text file three folders deep and an empty .jpg.
        write("a/b/clip.WEBM", 700);
        write("a/setup.apk", 600);
        write("a/b/c/list.txt", 2);
        write("empty.jpg", 0);
        List<FileWrapper> asc = new FileSorter().collectFiles(SortOrder.ASC, root);
        List<String> names = new ArrayList<>();
        List<FileType> types = new ArrayList<>();
        List<Long> sizes = new ArrayList<>();
        for (FileWrapper file : asc) {
            names.add(file.file.getName());
            types.add(file.type);
            sizes.add(file.size);
        }
        // In ascending order the two zero-byte files come first, then the rest from 2 up to 30000.
        assertEquals(Arrays.asList(0L, 0L, 2L, 600L, 700L, 1000L, 3000L, 5000L, 10000L, 20000L, 30000L), sizes);
        // WEBM counts as VIDEO, txt as DOCUMENT and opus as VOICE, while notes, which has no
        // extension, is UNKNOWN here even though the list shows it with the document icon.
        assertEquals(Arrays.asList(FileType.EMPTY, FileType.EMPTY, FileType.DOCUMENT, FileType.APK, FileType.VIDEO, FileType.UNKNOWN, FileType.VOICE, FileType.AUDIO, FileType.DOCUMENT, FileType.IMAGE, FileType.VIDEO), types);
        // The names start at index 2 because the two empty files share size 0, and the test does
        // not assert their relative order.
        assertEquals(Arrays.asList("list.txt", "setup.apk", "clip.WEBM", "notes", "PTT-1.opus", "song.mp3", "report.pdf", "IMG_1.JPG", "movie.mp4"), names.subList(2, 11));
        // The file field keeps the full path, not just the name.
        assertEquals(new File(root, "a/b/c/list.txt"), asc.get(2).file);
        // A tree that holds only folders yields an empty list.
        assertTrue(new FileSorter().collectFiles(SortOrder.DESC, new File(root, "Empty")).isEmpty());
    }

    private void openLargeFiles() {
        // setup runs the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash moves on to Home after its delay (no app open ad here).
        main.idleFor(Duration.ofSeconds(3));
        tapText(activity, app.getString(R.string.home_large_files));
    }

    private void openScanned() {
        shadowOf(app).grantPermissions(STORAGE);
        openLargeFiles();
        waitForRows(7);
    }

    // Answers the fragment's storage request the way the system's permission screen does.
    private void answerPermissionRequest(int result) {
        // The request goes out as an activity-for-result whose names extra must be exactly
        // STORAGE.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("storage permission requested", request);
        assertEquals(Collections.singletonList(STORAGE), Arrays.asList(request.intent.getStringArrayExtra(NAMES)));
        Intent answer = new Intent().putExtra(NAMES, new String[] {STORAGE}).putExtra(RESULTS, new int[] {result});
        // The result code is always RESULT_OK. Grant or denial travels in the RESULTS array, as it
        // does from the system screen.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        main.idle();
    }

    // The status dialog last shown; a quick scan may close it within the task that opened it.
    private Dialog statusDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the dialogs newest first and picks the one with a status subtitle view, which
        // skips explanation dialogs.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(ResourceIds.status_tv_sub_title) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no status dialog");
    }

    private void waitForRows(int rows) {
        // The list can be null before the fragment has inflated its view, so it is checked before
        // counting rows.
        waitFor(() -> list() != null && list().getChildCount() == rows, rows + " rows");
    }

    private RecyclerView list() {
        return activity.findViewById(ResourceIds.large_files_rv);
    }

    private Button deleteButton() {
        return activity.findViewById(ResourceIds.large_files_bt_delete_selected);
    }

    private String toolbarTitle() {
        // The Toolbar is the first child of the small-toolbar container, and its title is read
        // through it.
        return String.valueOf(((androidx.appcompat.widget.Toolbar) ((ViewGroup) activity.findViewById(ResourceIds.large_files_small_toolbar)).getChildAt(0)).getTitle());
    }

    private List<String> column(int id) {
        List<String> texts = new ArrayList<>();
        // Reads only the children the RecyclerView has laid out, in on-screen order.
        for (int i = 0; i < list().getChildCount(); i++) {
            texts.add(((TextView) list().getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private List<Integer> icons() {
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            // getCreatedFromResId gives back the drawable's resource id, so icons can be compared
            // with R.drawable values.
            icons.add(shadowOf(((ImageView) list().getChildAt(i).findViewById(ResourceIds.large_files_item_iv)).getDrawable()).getCreatedFromResId());
        }
        return icons;
    }

    private List<Boolean> checks() {
        List<Boolean> checks = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            checks.add(((CheckBox) list().getChildAt(i).findViewById(ResourceIds.large_files_item_cb)).isChecked());
        }
        return checks;
    }

    // The toggle runs its count off the main thread: wait until the row has flipped.
    private void tapRow(int position) {
        // The row is compared with its own earlier state rather than a fixed value, so tapRow
        // serves for both checking and unchecking.
        boolean before = checks().get(position);
        list().getChildAt(position).performClick();
        waitFor(() -> checks().get(position) != before, "row " + position + " toggled");
    }

    private String size(long bytes) {
        // Expected size texts are built by the same platform formatter with the app context, so
        // they match the rows in the test's locale.
        return Formatter.formatShortFileSize(app, bytes);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void write(String path, long length) throws Exception {
        File file = new File(root, path);
        // The parent folder may already exist from an earlier write. mkdirs returns false for an
        // existing folder, so isDirectory is checked first.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength makes a file of that length without writing any bytes. A length of 0 makes
            // an empty file.
            out.setLength(length);
        }
        // Every file gets the same modified time, so the date column is identical for all rows.
        assertTrue(file.setLastModified(MODIFIED));
    }
}
