package app.large.files;

import app.largefiles.LargeFileItem;

import e0.r.a.p;

/**
 * Two-argument callback (position, item) set as the adapter's onItemClick. It forwards each row
 * click to the view model.
 */
public final class ItemSelectListener extends e0.r.b.h implements p<Integer, LargeFileItem, e0.k> {
    public final LargeFilesFragment fragment;

    public ItemSelectListener(LargeFilesFragment largeFilesFragment) {
        super(2);
        this.fragment = largeFilesFragment;
    }

    @Override // e0.r.a.p
    public e0.k e(Integer position, LargeFileItem largeFileItem) {
        invoke(position.intValue(), largeFileItem);
        return e0.k.a;
    }

    public final void invoke(int position, LargeFileItem largeFileItem) {
        e0.r.b.g.e(largeFileItem, "item");
        LargeFilesViewModel viewModel = this.fragment.getViewModel();
        e0.r.b.g.e(largeFileItem, "item");
        // The position and item go unchanged into a new OnLargeFileClicked task.
        e0.n.h.s(viewModel, null, null, new OnLargeFileClicked(viewModel, largeFileItem, position, null), 3, null);
    }
}
