package app.junk;

import android.view.View;

/**
 * The view model is fetched from the fragment on each click rather than held here.
 */
public final class CleanClickListener implements View.OnClickListener {
    public final JunkFilesFragment fragment;

    @Override
    public final void onClick(View view) {
        JunkFilesViewModel viewModel = fragment.getViewModel();
        e0.n.h.s(viewModel, null, null, new CleanClickedSuspendLambda(viewModel, null), 3, null);
    }

    public CleanClickListener(JunkFilesFragment fragment) {
        this.fragment = fragment;
    }
}
