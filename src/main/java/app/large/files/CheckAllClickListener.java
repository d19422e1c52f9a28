/*
 * Handles clicks on the check-all button. Each click launches a new CheckAllSelectedItems task in
 * the view model's scope, which runs on the main dispatcher under the model's own job.
 */
package app.large.files;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CheckAllClickListener implements View.OnClickListener {
    public final LargeFilesFragment fragment;

    public CheckAllClickListener(LargeFilesFragment largeFilesFragment) {
        this.fragment = largeFilesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LargeFilesViewModel viewModel = this.fragment.getViewModel();
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckAllSelectedItems(viewModel, null));
    }
}
