package app.large.files;

import app.largefiles.LargeFileItem;

import c0.b.b.d.i.a.mq;

import e0.r.a.p;

import f0.a.x;

import java.util.ArrayList;

/**
 * Counts the selected entries of the view model's items for OnLargeFileClicked. It returns
 * how many items are selected, not their size in bytes.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$onLargeFileClicked$1$size$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToggleSelectionCounter extends e0.o.p.a.h implements p<x, e0.o.e<? super Integer>, Object> {
    public x scope;
    public final OnLargeFileClicked parent;

    public ToggleSelectionCounter(OnLargeFileClicked onLargeFileClicked, e0.o.e completion) {
        super(2, completion);
        this.parent = onLargeFileClicked;
    }

    // Builds a new instance per run, so the stored scope belongs to that run only.
    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        ToggleSelectionCounter toggleSelectionCounter = new ToggleSelectionCounter(this.parent, completion);
        toggleSelectionCounter.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) toggleSelectionCounter;
    }

    @Override // e0.r.a.p
    public final Object e(x coroutineScope, e0.o.e<? super Integer> continuation) {
        return ((ToggleSelectionCounter) a(coroutineScope, continuation)).g(e0.k.a);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        // Iterates the live list owned by the view model, so changing it during the loop would
        // break the iteration.
        Iterable items = this.parent.viewModel.items;
        ArrayList selectedEntries = new ArrayList();
        for (Object entry : items) {
            if (((LargeFileItem) ((e0.d) entry).a).selected) {
                selectedEntries.add(entry);
            }
        }
        // For example, five pairs with one selected item give 1.
        return new Integer(selectedEntries.size());
    }
}
