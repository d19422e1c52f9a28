package app.junk;

import ui.status.CountEvent;

import c0.b.b.d.i.a.mq;

import e0.r.a.p;
import e0.r.b.g;

import f0.a.x;

import java.util.List;

/**
 * Wraps the rows in a new CountEvent per update, even when the same list object arrives again.
 */
@e0.o.p.a.e(
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$onJunkFilesStateUpdated$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class JunkFilesStateUpdate extends e0.o.p.a.h implements p<x, e0.o.e<? super e0.k>, Object> {
    public x scope;

    public final JunkFilesViewModel viewModel;

    public final List items;

    @Override
    public final Object e(x scope, e0.o.e<? super e0.k> completion) {
        g.e(completion, "completion");
        // e and g both hand itemsState the list given at construction; load may have changed it in
        // place by then.
        completion.c();
        mq.c0(e0.k.a);
        viewModel.itemsState.f(new CountEvent(items));
        return e0.k.a;
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        viewModel.itemsState.f(new CountEvent(items));
        return e0.k.a;
    }

    public JunkFilesStateUpdate(JunkFilesViewModel viewModel, List items, e0.o.e continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        g.e(completion, "completion");
        // Copies viewModel and the same list reference into a new instance tied to the given
        // completion.
        JunkFilesStateUpdate update = new JunkFilesStateUpdate(viewModel, items, completion);
        update.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) update;
    }
}
