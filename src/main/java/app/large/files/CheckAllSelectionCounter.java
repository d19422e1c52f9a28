package app.large.files;

import app.largefiles.LargeFileItem;

import c0.b.b.d.i.a.mq;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Counts the item pairs whose LargeFileItem is selected. The result is a number of items,
 * not bytes.
 */
@DebugMetadata(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$checkAllSelectedItems$1$size$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAllSelectionCounter extends e0.o.p.a.h implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public CoroutineScope scope;
    public final CheckAllSelectedItems parent;

    public CheckAllSelectionCounter(CheckAllSelectedItems checkAllSelectedItems, Continuation completion) {
        super(2, completion);
        this.parent = checkAllSelectedItems;
    }

    // Each run gets a new instance that carries the given scope. e() always goes through here, so
    // runs share no state.
    @Override
    public final Continuation<Unit> a(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CheckAllSelectionCounter checkAllSelectionCounter = new CheckAllSelectionCounter(this.parent, completion);
        checkAllSelectionCounter.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) checkAllSelectionCounter;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Integer> continuation) {
        return ((CheckAllSelectionCounter) a(coroutineScope, continuation)).g(Unit.INSTANCE);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        // Reads the view model's list in place, not a copy, so it should not change while this
        // runs.
        Iterable items = this.parent.viewModel.items;
        ArrayList selectedEntries = new ArrayList();
        for (Object entry : items) {
            if (((LargeFileItem) ((Pair) entry).getFirst()).selected) {
                selectedEntries.add(entry);
            }
        }
        // For example, four pairs with two selected items give 2, and an empty list gives 0.
        return new Integer(selectedEntries.size());
    }
}
