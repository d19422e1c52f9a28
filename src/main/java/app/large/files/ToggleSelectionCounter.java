/*
 * Gives OnLargeFileClicked the number of entries in its view model's items whose LargeFileItem is
 * flagged selected. Each invoke builds a new instance through create, passing on the scope and
 * continuation, and calls invokeSuspend directly. The loop has no suspension point, so the Integer
 * comes straight back from invoke.
 */
package app.large.files;

import app.largefiles.LargeFileItem;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Counts the selected entries of the view model's items for OnLargeFileClicked. It returns
 * how many items are selected, not their size in bytes.
 */
@DebugMetadata(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$onLargeFileClicked$1$size$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleSelectionCounter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public CoroutineScope scope;
    public final OnLargeFileClicked parent;

    public ToggleSelectionCounter(OnLargeFileClicked onLargeFileClicked, Continuation completion) {
        // The 2 is the lambda's arity, matching the scope and continuation that Function2 passes.
        super(2, completion);
        this.parent = onLargeFileClicked;
    }

    // Builds a new instance per run, so the stored scope belongs to that run only.
    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ToggleSelectionCounter toggleSelectionCounter = new ToggleSelectionCounter(this.parent, completion);
        toggleSelectionCounter.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) toggleSelectionCounter;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Integer> continuation) {
        return ((ToggleSelectionCounter) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws only when resumed with a failed result, which never happens on the invoke path,
        // since invoke passes Unit.
        ResultKt.throwOnFailure(result);
        // Iterates the live list owned by the view model, so changing it during the loop would
        // break the iteration.
        Iterable items = this.parent.viewModel.items;
        // Matching entries are gathered only to be counted; the list is dropped once its size is
        // taken.
        ArrayList selectedEntries = new ArrayList();
        for (Object entry : items) {
            // Requires Pair entries whose first value is a non-null LargeFileItem; anything else
            // makes the casts or the field read throw.
            if (((LargeFileItem) ((Pair) entry).getFirst()).selected) {
                selectedEntries.add(entry);
            }
        }
        // For example, five pairs with one selected item give 1.
        return new Integer(selectedEntries.size());
    }
}
