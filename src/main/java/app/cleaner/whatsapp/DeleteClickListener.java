package app.cleaner.whatsapp;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {

    public final WhatsAppFragment fragment;

    @Override
    public final void onClick(View view) {
        WhatsAppViewModel viewModel = fragment.getViewModel();
        // Launches the delete coroutine on the view model only while remainingCategoriesLive.isLoading()
        // returns false.
        if (!viewModel.remainingCategoriesLive.isLoading()) {
            DeleteSelectedCoroutineKt.deleteSelected(viewModel);
        }
    }

    public DeleteClickListener(WhatsAppFragment fragment) {
        this.fragment = fragment;
    }
}
