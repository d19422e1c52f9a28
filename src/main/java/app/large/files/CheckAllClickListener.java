package app.large.files;

import android.view.View;

/**
 * Click handler for the check-all button that hands the fragment's view model to a new
 * CheckAllSelectedItems task.
 */
public final class CheckAllClickListener implements View.OnClickListener {
    public final LargeFilesFragment fragment;

    public CheckAllClickListener(LargeFilesFragment largeFilesFragment) {
        this.fragment = largeFilesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LargeFilesViewModel viewModel = this.fragment.getViewModel();
        e0.n.h.s(viewModel, null, null, new CheckAllSelectedItems(viewModel, null), 3, null);
    }
}
