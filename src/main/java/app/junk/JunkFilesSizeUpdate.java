/*
 * Sets the view model's junkFilesSize LiveData to a byte count, from a coroutine launched in the
 * view model's scope as the last step of load. The view model and the size are fixed at
 * construction. create copies both into a new instance bound to the given completion, and
 * invokeSuspend boxes the size and sets the value. No step suspends, so the body finishes in one
 * pass.
 */
package app.junk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$onJunkFilesSizeUpdated$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class JunkFilesSizeUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public CoroutineScope scope;

    public final JunkFilesViewModel viewModel;

    public final long size;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Both invoke and g pass the same boxed size to junkFilesSize.setValue; invoke does it without building a
        // new instance.
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // LiveData setValue must run on the main thread; the view model's coroutine context starts
        // from Dispatchers.getMain().
        viewModel.junkFilesSize.setValue(new Long(size));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.junkFilesSize.setValue(new Long(size));
        return Unit.INSTANCE;
    }

    public JunkFilesSizeUpdate(JunkFilesViewModel viewModel, long size, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.size = size;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        JunkFilesSizeUpdate update = new JunkFilesSizeUpdate(viewModel, size, completion);
        update.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) update;
    }
}
