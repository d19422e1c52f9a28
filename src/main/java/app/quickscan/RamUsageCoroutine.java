package app.quickscan;

import app.data.AppContext;
import app.fetch2.GetUsedRamPercentUseCase;

import c0.b.b.d.i.a.mq;

import e0.k;
import e0.r.a.p;

import f0.a.x;

/**
 * Reports the share of memory in use as a whole percent, read through the owning view model's use
 * case. It never suspends.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.quik.QuickScanViewModel$startQuickScan$1$1",
        f = "QuickScanViewModel.kt",
        l = {}, m = "invokeSuspend")
public final class RamUsageCoroutine extends e0.o.p.a.h implements p<x, e0.o.e<? super Integer>, Object> {
    public x scope;
    public final StartQuickScanLambda parent;

    // Direct invoke path. It returns the same value as g without going through a separate
    // instance.
    @Override
    public final Object e(x scope, e0.o.e<? super Integer> completion) {
        e0.r.b.g.e(completion, "completion");
        StartQuickScanLambda outer = this.parent;
        completion.c();
        mq.c0(k.a);
        GetUsedRamPercentUseCase useCase = outer.viewModel.getUsedRamPercent;
        // Example: totalMem 8000 and availMem 2000 give 100 * 6000 / 8000 = 75. Multiplying before
        // dividing keeps the whole-number precision. A totalMem of zero throws
        // ArithmeticException.
        long totalMem = ((AppContext) useCase.hardwareRepository).getMemoryInfo().totalMem;
        // Share of the total memory that is in use, in percent
        int percent = (int) (100 * (totalMem - ((AppContext) useCase.hardwareRepository).getMemoryInfo().availMem) / totalMem);
        return new Integer(percent);
    }


    @Override
    public final Object g(Object result) {
        mq.c0(result);
        GetUsedRamPercentUseCase useCase = this.parent.viewModel.getUsedRamPercent;
        long totalMem = ((AppContext) useCase.hardwareRepository).getMemoryInfo().totalMem;
        int percent = (int) (100 * (totalMem - ((AppContext) useCase.hardwareRepository).getMemoryInfo().availMem) / totalMem);
        return new Integer(percent);
    }

    public RamUsageCoroutine(StartQuickScanLambda startQuickScanLambda, e0.o.e completion) {
        super(2, completion);
        this.parent = startQuickScanLambda;
    }


    @Override
    public final e0.o.e<k> a(Object scope, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        RamUsageCoroutine coroutine = new RamUsageCoroutine(this.parent, completion);
        coroutine.scope = (x) scope;
        return (e0.o.e<k>) (e0.o.e) coroutine;
    }
}
