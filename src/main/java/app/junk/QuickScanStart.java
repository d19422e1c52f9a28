package app.junk;

import c0.b.b.d.i.a.mq;

import e0.r.a.p;
import e0.r.b.g;

import f0.a.x;

/**
 * Runs load(viewModel, true): a full scan that overwrites the stored app cache and ads lists
 * before the rows are shown.
 */
@e0.o.p.a.e(
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$startQuickScan$1$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class QuickScanStart extends e0.o.p.a.h implements p<x, e0.o.e<? super e0.k>, Object> {

    public x scope;

    public final QuickScanSuspendLambda parent;

    @Override
    public final Object e(x scope, e0.o.e<? super e0.k> completion) {
        g.e(completion, "completion");
        completion.c();
        mq.c0(e0.k.a);
        JunkFilesViewModel viewModel = parent.viewModel;
        // Same work as g; the view model always comes from parent.
        viewModel.junkFileItemsUseCase.load(viewModel, true);
        return e0.k.a;
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        JunkFilesViewModel viewModel = parent.viewModel;
        viewModel.junkFileItemsUseCase.load(viewModel, true);
        return e0.k.a;
    }

    public QuickScanStart(QuickScanSuspendLambda parent, e0.o.e continuation) {
        super(2, continuation);
        this.parent = parent;
    }

    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        g.e(completion, "completion");
        QuickScanStart start = new QuickScanStart(parent, completion);
        start.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) start;
    }
}
