/*
 * Handles a toolbar navigation tap by passing it to the hosting activity's back-press handling,
 * reached through requireActivity.
 */
package app.junk.items;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final JunkFileItemsFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.requireActivity().onBackPressed();
    }

    public BackClickListener(JunkFileItemsFragment fragment) {
        this.fragment = fragment;
    }
}
