/*
 * Unchecks every item: rebuilds unselectedPositions as 0 to n-1, clears each flag, resubmits the
 * list and reports the result to the target fragment.
 */
package app.junk.items;

import android.view.View;

import app.junk.items2.JunkFileItem;

import java.util.ArrayList;

public final class UncheckAllClickListener implements View.OnClickListener {
    public final JunkFileItemsFragment fragment;

    @Override
    public final void onClick(View view) {
        // A fresh list, rather than appending, avoids duplicate positions when some were already
        // unchecked.
        this.fragment.unselectedPositions = new ArrayList<>();
        int i = 0;
        for (JunkFileItem item : this.fragment.items) {
            // every position becomes unselected
            this.fragment.unselectedPositions.add(Integer.valueOf(i));
            item.selected = false;
            i++;
        }
        this.fragment.adapter.submitItems(this.fragment.items);
        JunkFileItemsFragment.returnResult(this.fragment);
    }

    public UncheckAllClickListener(JunkFileItemsFragment fragment) {
        this.fragment = fragment;
    }
}
