package app.cleaner.whatsapp;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {

    public final WhatsAppFragment fragment;

    @Override
    public final void onClick(View view) {
        WhatsAppViewModel viewModel = fragment.getViewModel();
        // Launches the delete coroutine on the view model only while selectedAppsLive.h() returns
        // false.
        if (!viewModel.selectedAppsLive.h()) {
            e0.n.h.s(viewModel, null, null, new DeleteSelectedCoroutine(viewModel, null), 3, null);
        }
    }

    public DeleteClickListener(WhatsAppFragment fragment) {
        this.fragment = fragment;
    }
}
