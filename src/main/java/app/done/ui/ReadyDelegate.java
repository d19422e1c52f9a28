/*
 * Ad-complete callback that shows the DoneView's finished panel once the ad requested by
 * refreshState ends.
 */
package app.done.ui;

import com.telrinix.presentation.App;

public final class ReadyDelegate implements App.OnShowAdCompleteListener {
    public final DoneView view;

    public ReadyDelegate(DoneView doneView) {
        this.view = doneView;
    }

    @Override
    public void onAdComplete() {
        this.view.showDone();
    }
}
