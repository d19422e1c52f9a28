/*
 * Recomputes the two scan rows without rescanning. It calls load on the parent's view model with
 * countCache false, so the lists are read through the repository and the row sizes are formatted
 * again against the current unselected positions. The parent UnselectedPositionsSuspendLambda
 * supplies the view model when the body runs. invoke skips create and runs the body directly,
 * create binds a new instance to the same parent, and no step suspends.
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
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$onUnselectedPositionsUpdated$1$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UnselectedPositionsUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public final UnselectedPositionsSuspendLambda parent;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        JunkFilesViewModel viewModel = parent.viewModel;
        viewModel.junkFileItemsUseCase.load(viewModel, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JunkFilesViewModel viewModel = parent.viewModel;
        // With countCache false, load still sends the PROGRESS, per-row and DONE updates and a new
        // total, but skips every storage walk.
        viewModel.junkFileItemsUseCase.load(viewModel, false);
        return Unit.INSTANCE;
    }

    public UnselectedPositionsUpdate(UnselectedPositionsSuspendLambda parent, Continuation continuation) {
        super(2, continuation);
        this.parent = parent;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        UnselectedPositionsUpdate update = new UnselectedPositionsUpdate(parent, completion);
        update.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) update;
    }
}
