/*
 * Runs a full scan by calling load on the parent's view model with countCache true. That view
 * model is passed along, so load sends each row update and the final size back to it. The parent
 * QuickScanSuspendLambda supplies the view model when the body runs. invoke runs the body on the
 * current instance without going through create, while create builds a new instance bound to the
 * same parent. Neither path suspends, so load runs to completion before Unit is returned.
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
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$startQuickScan$1$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class QuickScanStart extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public CoroutineScope scope;

    public final QuickScanSuspendLambda parent;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        JunkFilesViewModel viewModel = parent.viewModel;
        viewModel.junkFileItemsUseCase.load(viewModel, true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JunkFilesViewModel viewModel = parent.viewModel;
        viewModel.junkFileItemsUseCase.load(viewModel, true);
        return Unit.INSTANCE;
    }

    public QuickScanStart(QuickScanSuspendLambda parent, Continuation continuation) {
        super(2, continuation);
        this.parent = parent;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        QuickScanStart start = new QuickScanStart(parent, completion);
        start.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) start;
    }
}
