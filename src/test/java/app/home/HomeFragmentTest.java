/*
 * Checks Home through the Screens and StartApp helpers. Each tile, the big toolbar and its
 * settings button must bring a given fragment to the top, after which the test returns to Home.
 * Screens.record collects the classes of the screens that come on top, so the first class
 * collected after a click is the screen the click opened. The rating test reads and seeds the
 * second_launch preferences to follow the visit counter id_key and the id_key_ex flag that the
 * exit dialog's Optimize sets.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import app.battery.BatteryReportFragment;
import app.cleaner.whatsapp.WhatsAppFragment;
import app.junk.JunkFilesFragment;
import app.large.files.LargeFilesFragment;
import app.manager.AppManagerFragment;
import app.quickscan.QuickScanFragment;
import app.settings.SettingsFragment;
import app.tallarix.TallaRixFragment;
import app.ui.ids.ResourceIds;

import com.telrinix.Screens;
import com.telrinix.StartApp;
import com.telrinix.presentation.common.view.BigToolbarView;
import com.telrinix.presentation.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Home: its six tiles, the big toolbar and its settings icon, the rating dialog's visit counter
 * and the exit dialog that Back opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Filled through Screens.record and cleared before every click, so index 0 always belongs to
     * the click just made.
     */
    private final List<Class<?>> shown = new ArrayList<>();
    /**
     * Mode 0 is MODE_PRIVATE. This is the preferences file holding id_key and id_key_ex, read
     * without going through an activity.
     */
    private final SharedPreferences launches = RuntimeEnvironment.getApplication().getSharedPreferences("second_launch", 0);

    // Clicks, checks the screen that comes on top (its own work may lead on to another), and comes
    // back to Home.
    private void opens(MainActivity activity, View view, Class<?> expected) {
        shown.clear();
        view.performClick();
        // Lets the work the click posted run for 200 ms before the first collected screen is
        // checked.
        StartApp.run(Duration.ofMillis(200));
        assertEquals(expected, shown.get(0));
        Screens.backToHome(activity);
    }

    @Test
    public void tilesToolbarAndSettingsIconOpenTheirScreens() {
        MainActivity activity = Screens.home().get();
        Screens.record(activity, shown);
        // Listed in the order of the tiles in the list, so position i must open tiles[i].
        Class<?>[] tiles = {JunkFilesFragment.class, BatteryReportFragment.class, TallaRixFragment.class,
                AppManagerFragment.class, LargeFilesFragment.class, WhatsAppFragment.class};
        ViewGroup list = activity.findViewById(ResourceIds.home_rv);
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < tiles.length; i++) {
            // Back re-creates Home's view, so the list is looked up each time.
            opens(activity, ((ViewGroup) activity.findViewById(ResourceIds.home_rv)).getChildAt(i), tiles[i]);
        }
        // A tap on the toolbar itself opens Quick Scan, while its settings button opens Settings.
        opens(activity, activity.findViewById(ResourceIds.home_big_toolbar), QuickScanFragment.class);
        BigToolbarView toolbar = activity.findViewById(ResourceIds.home_big_toolbar);
        opens(activity, toolbar.settingsButton, SettingsFragment.class);
    }

    @Test
    public void ratingDialogShowsOnTheVisitTheCounterSays() {
        // First visit: no dialog, the counter goes to 1.
        Screens.home().pause().stop().destroy();
        assertNull(Screens.shownDialogWith(ResourceIds.rate_bt_ok));
        assertEquals(1, launches.getInt("id_key", 0));

        // Second visit: the dialog, and the counter goes on to 2.
        ActivityController<MainActivity> second = Screens.home();
        assertNotNull(Screens.shownDialogWith(ResourceIds.rate_bt_ok));
        assertEquals(2, launches.getInt("id_key", 0));
        second.pause().stop().destroy();

        // A visit after the exit dialog's Optimize (id_key_ex set) shows none, keeps the counter and
        // clears the flag.
        launches.edit().putInt("id_key", 1).putInt("id_key_ex", 1).commit();
        Screens.home();
        assertNull(Screens.shownDialogWith(ResourceIds.rate_bt_ok));
        assertEquals(1, launches.getInt("id_key", 0));
        assertEquals(0, launches.getInt("id_key_ex", -1));
    }

    @Test
    public void backOnHomeOpensTheExitDialogWhoseOptimizeRestartsAndQuitLeaves() {
        MainActivity activity = Screens.home().get();
        // Back on Home stays on Home and opens the exit dialog instead.
        activity.onBackPressed();
        StartApp.run(Duration.ofMillis(200));
        assertTrue(Screens.screen(activity) instanceof HomeFragment);
        Dialog exit = Screens.shownDialogWith(ResourceIds.exit_bt_optimize);
        assertNotNull(exit);
        // A touch outside does not close it.
        assertFalse(shadowOf(exit).isCancelable());

        // Optimize starts MainActivity with the optimize action in a new, cleared task. It also
        // sets id_key_ex to 1, the flag the rating test consumes.
        exit.findViewById(ResourceIds.exit_bt_optimize).performClick();
        Intent optimize = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.telrinix.ACTION_OPTIMIZE_RUN", optimize.getAction());
        assertEquals(MainActivity.class.getName(), optimize.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, optimize.getFlags());
        assertEquals(1, launches.getInt("id_key_ex", 0));

        // Checked first, so the finish below is shown to come from Quit.
        assertFalse(activity.isFinishing());
        exit.findViewById(ResourceIds.exit_bt_quit).performClick();
        StartApp.run(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
        assertFalse(exit.isShowing());
    }
}
