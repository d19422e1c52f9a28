/*
 * Handles clicks on the delete-selected button by launching an OnDeleteSelected task in the view
 * model's scope, on the main dispatcher under the model's job.
 */
package app.large.files;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteClickListener implements View.OnClickListener {
    public final LargeFilesFragment fragment;

    public DeleteClickListener(LargeFilesFragment largeFilesFragment) {
        this.fragment = largeFilesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LargeFilesViewModel viewModel = this.fragment.getViewModel();
        // Returns early and starts no OnDeleteSelected task while checkedItems is loading.
        // Otherwise each click starts one.
        if (viewModel.checkedItems.isLoading()) {
            return;
        }
        // Launched with the view model as scope, so the delete is tied to the model's job rather
        // than to the view's lifecycle.
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnDeleteSelected(viewModel, null));
    }
}
