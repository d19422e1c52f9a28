package app.large.files;

import app.largefiles.LargeFileItem;

import c0.b.b.d.i.a.mq;

import e0.r.a.p;

import f0.a.x;

import java.util.ArrayList;

/**
 * Counts the item pairs whose LargeFileItem is selected. The result is a number of items,
 * not bytes.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$checkAllSelectedItems$1$size$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAllSelectionCounter extends e0.o.p.a.h implements p<x, e0.o.e<? super Integer>, Object> {
    public x scope;
    public final CheckAllSelectedItems parent;

    public CheckAllSelectionCounter(CheckAllSelectedItems checkAllSelectedItems, e0.o.e completion) {
        super(2, completion);
        this.parent = checkAllSelectedItems;
    }

    // Each run gets a new instance that carries the given scope. e() always goes through here, so
    // runs share no state.
    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        CheckAllSelectionCounter checkAllSelectionCounter = new CheckAllSelectionCounter(this.parent, completion);
        checkAllSelectionCounter.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) checkAllSelectionCounter;
    }

    @Override // e0.r.a.p
    public final Object e(x coroutineScope, e0.o.e<? super Integer> continuation) {
        return ((CheckAllSelectionCounter) a(coroutineScope, continuation)).g(e0.k.a);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        // Reads the view model's list in place, not a copy, so it should not change while this
        // runs.
        Iterable items = this.parent.viewModel.items;
        ArrayList selectedEntries = new ArrayList();
        for (Object entry : items) {
            if (((LargeFileItem) ((e0.d) entry).a).selected) {
                selectedEntries.add(entry);
            }
        }
        // For example, four pairs with two selected items give 2, and an empty list gives 0.
        return new Integer(selectedEntries.size());
    }
}
