package app.junk;

import c0.b.b.d.i.a.mq;

import e0.r.a.p;
import e0.r.b.g;

import f0.a.x;

/**
 * Carries a size into junkFilesSize; load supplies the total over all stored files, selected or
 * not.
 */
@e0.o.p.a.e(
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$onJunkFilesSizeUpdated$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class JunkFilesSizeUpdate extends e0.o.p.a.h implements p<x, e0.o.e<? super e0.k>, Object> {

    public x scope;

    public final JunkFilesViewModel viewModel;

    public final long size;

    @Override
    public final Object e(x scope, e0.o.e<? super e0.k> completion) {
        g.e(completion, "completion");
        // Both e and g pass the same boxed size to junkFilesSize.f; e does it without building a
        // new instance.
        completion.c();
        mq.c0(e0.k.a);
        viewModel.junkFilesSize.f(new Long(size));
        return e0.k.a;
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        viewModel.junkFilesSize.f(new Long(size));
        return e0.k.a;
    }

    public JunkFilesSizeUpdate(JunkFilesViewModel viewModel, long size, e0.o.e continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.size = size;
    }

    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        g.e(completion, "completion");
        // Copies viewModel and size into a new instance tied to the given completion.
        JunkFilesSizeUpdate update = new JunkFilesSizeUpdate(viewModel, size, completion);
        update.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) update;
    }
}
