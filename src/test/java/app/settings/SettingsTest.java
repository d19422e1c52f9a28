/*
 * Tests the settings screen that MainActivity opens for the settings-run action. It covers the
 * notification switch and the foreground service it starts or stops, the language dialog and the
 * restart it triggers, and the rows that open the policy, share or the store. open builds the
 * activity and waits until the language label, filled off the main thread, has text. clickRow
 * finds a row by its visible title and idles the main looper so the click's intent is recorded.
 * ShadowApplication's started-activity and started-service queues are read in order, and each read
 * removes one entry.
 */
package app.settings;

import static com.telrinix.Screens.settle;
import static com.telrinix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.data.AppConfig;
import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.presentation.common.view.BigToolbarView;
import com.telrinix.presentation.view.main.MainActivity;
import com.telrinix.presentation.view.service.AppForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen, opened by the notification's ACTION_SETTINGS_RUN or Home's settings icon.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private MainActivity activity;

    @Test
    public void notificationSwitchShowsTheFlagAndStopsThenStartsTheService() {
        open();
        SwitchCompat toggle = activity.findViewById(R.id.switch_notification_toggle);
        // The switch shows on at first. The services started while the screen was opening are
        // cleared, so the next read returns the one started by the click.
        waitFor(toggle::isChecked, "switch on");
        shadowApp.clearStartedServices();

        // Turning the switch off clears the stored flag at once and sends the stop action as a
        // service start.
        toggle.performClick();
        assertFalse(AppConfig.INSTANCE.isServiceEnabled());
        Intent stop = shadowApp.getNextStartedService();
        assertEquals("com.telrinix.ACTION_STOP_FOREGROUND_SERVICE", stop.getAction());
        // The running service, given that intent, leaves the foreground and stops.
        ServiceController<AppForegroundService> service = Robolectric.buildService(AppForegroundService.class,
                AppForegroundService.createActionIntent(app, AppForegroundService.ACTION_START_FOREGROUND_SERVICE)).create().startCommand(0, 1);
        // The separately built service goes to the foreground on the start action. It is then
        // given the recorded stop intent with a new start id, 2.
        waitFor(() -> shadowOf(service.get()).getLastForegroundNotification() != null, "notification");
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(shadowOf(service.get()).isForegroundStopped());

        // Turning the switch back on stores the flag and sends an explicit start intent to the
        // service class.
        toggle.performClick();
        assertTrue(AppConfig.INSTANCE.isServiceEnabled());
        Intent start = shadowApp.getNextStartedService();
        assertEquals(AppForegroundService.class.getName(), start.getComponent().getClassName());
        assertEquals(AppForegroundService.ACTION_START_FOREGROUND_SERVICE, start.getAction());

        // A screen opened later shows the stored flag: off.
        toggle.performClick();
        // This is the third click, so the stored flag is off, and a newly built activity must read
        // it back as unchecked.
        open();
        settle();
        assertFalse(((SwitchCompat) activity.findViewById(R.id.switch_notification_toggle)).isChecked());
    }

    @Test
    public void languageDialogStoresTheChoiceAndRestartsTheMainScreenInIt() {
        // Portuguese is stored before opening, so the label shows its native name and the dialog
        // checks position 1.
        AppConfig.preferences.edit().putString("selected_language", "pt").commit();
        open();
        TextView label = activity.findViewById(ResourceIds.settings_tv_lang);
        assertEquals("Português", label.getText().toString());

        activity.findViewById(R.id.settings_lt_language).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, "language dialog");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog lists three languages with Spanish at index 2.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        assertEquals("Español", dialog.getListView().getAdapter().getItem(2).toString());
        assertEquals(1, dialog.getListView().getCheckedItemPosition());

        // Choosing index 2 stores "es", updates the label, closes the dialog and restarts
        // MainActivity.
        shadowOf(dialog).clickOnItem(2);
        assertEquals("es", AppConfig.preferences.getString("selected_language", null));
        waitFor(() -> label.getText().toString().equals("Español"), "language label");
        assertFalse(dialog.isShowing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masking keeps only these two flags, so any other flag on the intent does not affect the
        // comparison.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Building an activity from the restart intent shows that its configuration's first locale
        // is Spanish.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void rowsOpenPolicyShareAndStoreAndBackLeaves() {
        open();
        clickRow("Privacy policy");
        assertEquals(Uri.parse("https://privacy.example/"), shadowApp.getNextStartedActivity().getData());

        clickRow("Share");
        Intent chooser = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with a newline followed by the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://play.google.com/store/apps/details?id=com.telrinix"));

        clickRow("Rate us");
        // Rate us and Check for updates both open the store's market URI.
        assertEquals(Uri.parse("market://details?id=com.telrinix"), shadowApp.getNextStartedActivity().getData());
        clickRow("Check for updates");
        assertEquals(Uri.parse("market://details?id=com.telrinix"), shadowApp.getNextStartedActivity().getData());

        // Back (the toolbar's Up arrow) leaves for Home, whose settings icon opens the screen again.
        navigationButton().performClick();
        idle();
        // After Up, the settings list is gone, which shows that the screen was left.
        assertNull(activity.findViewById(R.id.settings_items_rv));
        ((BigToolbarView) activity.findViewById(ResourceIds.home_big_toolbar)).settingsButton.performClick();
        idle();
        assertNotNull(activity.findViewById(R.id.settings_items_rv));
    }

    @Test
    public void rowsFallBackWhenNothingCanOpenThem() {
        open();
        // With activity checking on, starting an intent that no activity resolves fails, so the
        // policy row shows a toast instead of starting anything.
        shadowApp.checkActivities(true);
        clickRow("Privacy policy");
        assertNull(shadowApp.getNextStartedActivity());
        assertEquals("No application can handle this request. Please install a browser app.", ShadowToast.getTextOfLatestToast());

        // No store app: the store's web page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telrinix"));
        // Only the web intent gets a resolving browser, so the market intent still fails and the
        // row falls back to the web page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        clickRow("Rate us");
        assertEquals(web.getData(), shadowApp.getNextStartedActivity().getData());
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "com.telrinix.ACTION_SETTINGS_RUN")).setup().get();
        // The switch and the language label are filled off the main thread.
        waitFor(() -> ((TextView) activity.findViewById(ResourceIds.settings_tv_lang)).length() > 0, "settings");
    }

    /**
     * Matches rows by their title text, among the laid-out children only, and fails the test if no
     * row matches.
     */
    private void clickRow(String title) {
        ViewGroup rows = activity.findViewById(R.id.settings_items_rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(ResourceIds.setting_item_tv)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Takes the toolbar's first ImageButton child as the Up arrow.
     */
    private View navigationButton() {
        ViewGroup toolbar = activity.findViewById(R.id.settings_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no Up arrow");
    }

    private static void idle() {
        // Runs every task that is due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
