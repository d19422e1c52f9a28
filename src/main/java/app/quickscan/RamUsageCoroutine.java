/*
 * Coroutine body that works out what share of device memory is in use, as a whole percent. It
 * reaches the memory info through the view model's RAM use case, whose hardwareRepository must be
 * an AppContext. create makes a fresh instance tied to the same parent and scope. invokeSuspend
 * checks the resumed result, computes the percent and returns it boxed as an Integer. invoke
 * computes the same value directly.
 */
package app.quickscan;

import app.data.AppContext;
import app.fetch2.GetUsedRamPercentUseCase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telrinix.presentation.view.quik.QuickScanViewModel$startQuickScan$1$1",
        f = "QuickScanViewModel.kt",
        l = {}, m = "invokeSuspend")
public final class RamUsageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    // Set by create to the scope the coroutine is started in.
    public CoroutineScope scope;
    // Gives access to the view model and from there to the RAM use case.
    public final StartQuickScanLambda parent;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Integer> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        StartQuickScanLambda outer = this.parent;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        GetUsedRamPercentUseCase useCase = outer.viewModel.getUsedRamPercent;
        long totalMem = ((AppContext) useCase.hardwareRepository).getMemoryInfo().totalMem;
        // Share of the total memory that is in use, in percent
        int percent = (int) (100 * (totalMem - ((AppContext) useCase.hardwareRepository).getMemoryInfo().availMem) / totalMem);
        return new Integer(percent);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any memory is read.
        ResultKt.throwOnFailure(result);
        GetUsedRamPercentUseCase useCase = this.parent.viewModel.getUsedRamPercent;
        long totalMem = ((AppContext) useCase.hardwareRepository).getMemoryInfo().totalMem;
        // Multiplies before dividing so the fraction survives integer division. With totalMem 8000
        // and availMem 2000, 100*6000/8000 gives 75, while dividing first would give 0. A totalMem
        // of 0 makes the long division throw ArithmeticException.
        int percent = (int) (100 * (totalMem - ((AppContext) useCase.hardwareRepository).getMemoryInfo().availMem) / totalMem);
        return new Integer(percent);
    }

    public RamUsageCoroutine(StartQuickScanLambda startQuickScanLambda, Continuation completion) {
        // Arity 2 matches the two parameters of Function2.
        super(2, completion);
        this.parent = startQuickScanLambda;
    }


    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RamUsageCoroutine coroutine = new RamUsageCoroutine(this.parent, completion);
        // The untyped scope argument is cast and kept, so it must be a CoroutineScope.
        coroutine.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
