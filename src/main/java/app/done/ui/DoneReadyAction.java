/*
 * Handles an ad-complete callback by setting adShown and then adsLoaded on the fragment's
 * DoneView, calling refreshState after each so the second call sees both flags.
 */
package app.done.ui;

import com.telrinix.presentation.App;

public final class DoneReadyAction implements App.OnShowAdCompleteListener {
    public final DoneFragment screen;

    public DoneReadyAction(DoneFragment doneFragment) {
        this.screen = doneFragment;
    }

    @Override
    public void onAdComplete() {
        DoneView doneView = this.screen.getDoneView();
        doneView.adShown = true;
        doneView.refreshState();
        doneView.adsLoaded = true;
        doneView.refreshState();
    }
}
