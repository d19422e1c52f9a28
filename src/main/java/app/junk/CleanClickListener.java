/*
 * On a click, takes the fragment's view model and launches a CleanClickedSuspendLambda with that
 * view model as the coroutine scope, so the work runs under the model's job.
 */
package app.junk;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CleanClickListener implements View.OnClickListener {
    public final JunkFilesFragment fragment;

    @Override
    public final void onClick(View view) {
        JunkFilesViewModel viewModel = fragment.getViewModel();
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanClickedSuspendLambda(viewModel, null));
    }

    public CleanClickListener(JunkFilesFragment fragment) {
        this.fragment = fragment;
    }
}
