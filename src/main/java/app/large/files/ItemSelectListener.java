/*
 * Callback the adapter calls with a row position and its item. It launches an OnLargeFileClicked
 * task in the view model's scope and passes it both values.
 */
package app.large.files;

import app.largefiles.LargeFileItem;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ItemSelectListener extends Lambda<Unit> implements Function2<Integer, LargeFileItem, Unit> {
    public final LargeFilesFragment fragment;

    public ItemSelectListener(LargeFilesFragment largeFilesFragment) {
        super(2);
        this.fragment = largeFilesFragment;
    }

    @Override // Function2
    public Unit invoke(Integer position, LargeFileItem largeFileItem) {
        // The boxed Function2 entry point unboxes the position and forwards the call. A null
        // Integer would throw NullPointerException at intValue().
        invoke(position.intValue(), largeFileItem);
        return Unit.INSTANCE;
    }

    public final void invoke(int position, LargeFileItem largeFileItem) {
        Intrinsics.checkNotNullParameter(largeFileItem, "item");
        LargeFilesViewModel viewModel = this.fragment.getViewModel();
        Intrinsics.checkNotNullParameter(largeFileItem, "item");
        // A new task starts on every call, so rapid taps on rows launch one task each.
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnLargeFileClicked(viewModel, largeFileItem, position, null));
    }
}
