package app.junk;

import c0.b.b.d.i.a.mq;

import e0.r.a.p;
import e0.r.b.g;

import f0.a.x;

/**
 * Recomputes both rows through load(viewModel, false): sizes come from the stored lists and the
 * current unselected positions, with no storage rescan.
 */
@e0.o.p.a.e(
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$onUnselectedPositionsUpdated$1$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UnselectedPositionsUpdate extends e0.o.p.a.h implements p<x, e0.o.e<? super e0.k>, Object> {
    public x scope;

    public final UnselectedPositionsSuspendLambda parent;

    @Override
    public final Object e(x scope, e0.o.e<? super e0.k> completion) {
        g.e(completion, "completion");
        completion.c();
        mq.c0(e0.k.a);
        JunkFilesViewModel viewModel = parent.viewModel;
        // The view model comes from parent, so every copy made in a works on the same one.
        viewModel.junkFileItemsUseCase.load(viewModel, false);
        return e0.k.a;
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        JunkFilesViewModel viewModel = parent.viewModel;
        viewModel.junkFileItemsUseCase.load(viewModel, false);
        return e0.k.a;
    }

    public UnselectedPositionsUpdate(UnselectedPositionsSuspendLambda parent, e0.o.e continuation) {
        super(2, continuation);
        this.parent = parent;
    }

    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        g.e(completion, "completion");
        UnselectedPositionsUpdate update = new UnselectedPositionsUpdate(parent, completion);
        update.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) update;
    }
}
