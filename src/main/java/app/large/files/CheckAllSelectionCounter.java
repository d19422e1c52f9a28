/*
 * Gives CheckAllSelectedItems the number of entries in its view model's items whose LargeFileItem
 * is selected. invoke makes a new instance through create, stores the scope on it and runs
 * invokeSuspend on it at once. The body never suspends, so the count comes back from that single
 * call as a boxed Integer.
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
 * Counts the item pairs whose LargeFileItem is selected. The result is a number of items,
 * not bytes.
 */
@DebugMetadata(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$checkAllSelectedItems$1$size$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAllSelectionCounter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public CoroutineScope scope;
    public final CheckAllSelectedItems parent;

    public CheckAllSelectionCounter(CheckAllSelectedItems checkAllSelectedItems, Continuation completion) {
        // Arity 2 matches Function2: a scope and the continuation that receives the count.
        super(2, completion);
        this.parent = checkAllSelectedItems;
    }

    // Each run gets a new instance that carries the given scope. invoke() always goes through here, so
    // runs share no state.
    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CheckAllSelectionCounter checkAllSelectionCounter = new CheckAllSelectionCounter(this.parent, completion);
        checkAllSelectionCounter.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) checkAllSelectionCounter;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Integer> continuation) {
        return ((CheckAllSelectionCounter) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure; invoke always passes Unit, so on that
        // path this does nothing.
        ResultKt.throwOnFailure(result);
        // Reads the view model's list in place, not a copy, so it should not change while this
        // runs.
        Iterable items = this.parent.viewModel.items;
        ArrayList selectedEntries = new ArrayList();
        for (Object entry : items) {
            // Each entry must be a Pair whose first value is a LargeFileItem; any other shape
            // throws a ClassCastException, and a null first value throws a NullPointerException.
            if (((LargeFileItem) ((Pair) entry).getFirst()).selected) {
                selectedEntries.add(entry);
            }
        }
        // For example, four pairs with two selected items give 2, and an empty list gives 0.
        return new Integer(selectedEntries.size());
    }
}
