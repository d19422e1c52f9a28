/*
 * Wraps a scan-row list in a CountEvent and sets it on the view model's itemsState, from a
 * coroutine that onJunkFilesStateUpdated launches. The list reference is kept as given, not copied
 * here, so observers receive the same object that load goes on editing. create builds a new
 * instance for the same view model and list, bound to the given completion. The body has no
 * suspension point.
 */
package app.junk;

import ui.status.CountEvent;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$onJunkFilesStateUpdated$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class JunkFilesStateUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public final JunkFilesViewModel viewModel;

    public final List items;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // invoke and g both hand itemsState the list given at construction; load may have changed it in
        // place by then.
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        viewModel.itemsState.setValue(new CountEvent(items));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A new CountEvent wraps the list on each run; setValue needs the main thread, which the
        // view model's context supplies.
        viewModel.itemsState.setValue(new CountEvent(items));
        return Unit.INSTANCE;
    }

    public JunkFilesStateUpdate(JunkFilesViewModel viewModel, List items, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        JunkFilesStateUpdate update = new JunkFilesStateUpdate(viewModel, items, completion);
        update.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) update;
    }
}
