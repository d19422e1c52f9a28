/*
 * Checks, under Robolectric, the three dialogs that any screen can show once Home is up: the
 * permission explanation, the rating dialog and the status dialog. Each test opens Home first, so
 * a MainActivity and the navigator's fragment manager exist. It then shows a dialog through
 * AppNavigator, a fragment or a presenter, and finds the shown dialog by a view id it holds.
 * Finally it clicks the dialog's buttons and checks the callbacks that ran or the intents that
 * were started.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.presentation.status.CleanerNavigationCallback;
import app.presentation.status.StatusDialogPresenter;
import app.rating.RatingDialogFragment;
import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.Screens;
import com.telrinix.StartApp;
import com.telrinix.presentation.common.view.StatusView;
import com.telrinix.presentation.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The dialogs that every screen shares: permission explanation, rating and status.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {

    @Test
    public void permissionExplanationRunsGiveOrCancel() {
        Screens.home();
        // Two counters sit in one array so the lambdas can change them: index 0 counts give and
        // index 1 counts cancel.
        int[] runs = new int[2];
        Function0<Unit> give = () -> {
            runs[0]++;
            return Unit.INSTANCE;
        };
        Function0<Unit> cancel = () -> {
            runs[1]++;
            return Unit.INSTANCE;
        };

        AppNavigator.INSTANCE.showPermissionExplanation("Storage is needed", give, cancel);
        Dialog dialog = Screens.shownDialogWith(ResourceIds.explanation_tv);
        assertEquals("Storage is needed", ((TextView) dialog.findViewById(ResourceIds.explanation_tv)).getText().toString());
        // Cancel must close the dialog and run only the cancel callback, which leaves the counters
        // at {0, 1}.
        dialog.findViewById(ResourceIds.explanation_bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, runs[0]);
        assertEquals(1, runs[1]);

        // The resource-id variant opens a new dialog. Clicking give there moves the counters to
        // {1, 1}, which also shows that the first dialog's cancel did not run a second time.
        AppNavigator.INSTANCE.showPermissionExplanationById(R.string.app_name, give, cancel);
        Screens.shownDialogWith(ResourceIds.explanation_tv).findViewById(ResourceIds.explanation_bt_give_permission).performClick();
        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
    }

    @Test
    public void ratingThreeOrLessWritesAMailAboveOpensTheStore() {
        MainActivity activity = Screens.home().get();
        // A rating of 3 is the highest that still takes the mail branch of the if below, and 4 is
        // the lowest that takes the store branch, so the two values sit on either side of the
        // boundary.
        float[] ratings = {3f, 4f};
        for (float rating : ratings) {
            // Each pass builds a new fragment, because the previous one was dismissed by its OK
            // click.
            new RatingDialogFragment().show(AppNavigator.fragmentManager, RatingDialogFragment.TAG);
            Dialog dialog = Screens.shownDialogWith(ResourceIds.rate_bt_ok);
            ((RatingBar) dialog.findViewById(ResourceIds.ratingBar)).setRating(rating);
            dialog.findViewById(ResourceIds.rate_bt_ok).performClick();
            // Runs the main looper for 100 ms, so the posted dismissal and intent start have
            // happened before the asserts.
            StartApp.run(Duration.ofMillis(100));
            assertFalse(dialog.isShowing());
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (rating <= 3f) {
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                // The feedback mail is wrapped in a chooser: the SENDTO intent is the chooser's
                // EXTRA_INTENT and is addressed by a mailto URI.
                Intent mail = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SENDTO, mail.getAction());
                assertEquals("mailto", mail.getData().getScheme());
                assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals("https://play.google.com/store/apps/details?id=com.telrinix", started.getDataString());
            }
        }
    }

    @Test
    public void statusDialogShowsWaitingAndItsCloseIconCallsBack() {
        MainActivity activity = Screens.home().get();
        int[] hidden = new int[1];
        StatusDialogPresenter presenter = new StatusDialogPresenter(activity, new CleanerNavigationCallback() {
            @Override
            public void hide() {
                hidden[0]++;
            }

            @Override
            public void show() {
            }
        });
        // Asked for before the dialog has its view, so both wait for it.
        presenter.dialog.showWaiting();
        presenter.dialog.setSubtitle("Deleting files");
        // The dialog is shown only after the waiting state and the subtitle were requested, and
        // the asserts below show that both were applied once its view existed.
        presenter.show();
        Dialog dialog = Screens.shownDialogWith(ResourceIds.status_view);
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.status_dialog_wait), ((TextView) dialog.findViewById(ResourceIds.status_tv_title)).getText().toString());
        assertEquals("Deleting files", ((TextView) dialog.findViewById(ResourceIds.status_tv_sub_title)).getText().toString());
        StatusView status = dialog.findViewById(ResourceIds.status_view);
        // Waiting mode shows the linear progress bar, drops the circular one and keeps the
        // back-to-dashboard button INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, status.progressBar.getVisibility());
        assertEquals(View.GONE, status.circularProgressBar.getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(ResourceIds.status_bt_back_to_dashboard).getVisibility());

        // The close icon must call the callback's hide exactly once and also dismiss the dialog.
        dialog.findViewById(ResourceIds.status_iv_close).performClick();
        StartApp.run(Duration.ofMillis(100));
        assertEquals(1, hidden[0]);
        assertFalse(dialog.isShowing());
    }
}
