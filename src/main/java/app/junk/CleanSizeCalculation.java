package app.junk;

import c0.b.b.d.i.a.mq;

import app.data.JunkFilesCache;

import e0.r.a.p;
import e0.r.b.g;

import f0.a.x;

import java.util.ArrayList;

import storage.files.AppFileWrapper;

/**
 * Works on the stored lists and the current unselected positions, then resets the selection;
 * returns the summed size of the files it handled.
 */
@e0.o.p.a.e(
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$onCleanClicked$1$size$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CleanSizeCalculation extends e0.o.p.a.h implements p<x, e0.o.e<? super Long>, Object> {
    public x scope;

    public final CleanClickedSuspendLambda parent;

    @Override
    public final Object e(x scope, e0.o.e<? super Long> completion) {
        g.e(completion, "completion");
        // Builds a fresh instance bound to the given completion and runs its body at once.
        CleanSizeCalculation calculation = new CleanSizeCalculation(parent, completion);
        calculation.scope = scope;
        return calculation.g(e0.k.a);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        JunkFileItemsUseCase useCase = parent.viewModel.junkFileItemsUseCase;
        Iterable<AppFileWrapper> appCacheFiles = ((JunkFilesCache) useCase.junkFilesRepository).getApplicationCache();
        ArrayList<AppFileWrapper> selectedAppCacheFiles = new ArrayList<>();
        int apkIndex = 0;
        int appCacheIndex = 0;

        // Positions refer to the stored list order, the same order formatTotalSize counts in.
        for (AppFileWrapper fileWrapper : appCacheFiles) {
            int nextIndex = appCacheIndex + 1;
            if (appCacheIndex < 0) {
                e0.n.c.e();
            }

            if (!useCase.unselectedAppCachePositions.contains(appCacheIndex)) {
                selectedAppCacheFiles.add(fileWrapper);
            }
            appCacheIndex = nextIndex;
        }

        long removedSize = 0L;
        for (AppFileWrapper fileWrapper : selectedAppCacheFiles) {
            try {
                // The size counts toward the total only once the file call has removed the file.
                if (e0.n.h.i(fileWrapper.file)) removedSize += fileWrapper.size;
            } catch (Throwable throwable) {
                mq.m(throwable);
            }
        }

        Iterable<AppFileWrapper> adsFiles = ((JunkFilesCache) useCase.junkFilesRepository).getAdsFiles();
        ArrayList<AppFileWrapper> selectedAdsFiles = new ArrayList<>();

        for (AppFileWrapper fileWrapper : adsFiles) {
            int nextIndex = apkIndex + 1;
            if (apkIndex < 0) {
                e0.n.c.e();
            }

            if (!useCase.unselectedApkPositions.contains(apkIndex)) {
                selectedAdsFiles.add(fileWrapper);
            }
            apkIndex = nextIndex;
        }

        for (AppFileWrapper fileWrapper : selectedAdsFiles) {
            try {
                if (e0.n.h.i(fileWrapper.file)) removedSize += fileWrapper.size;
            } catch (Throwable throwable) {
                mq.m(throwable);
            }
        }

        // New lists rather than clear(): screens still holding the old lists no longer affect
        // later loads, and every file starts selected again.
        useCase.unselectedAppCachePositions = new ArrayList<>();
        useCase.unselectedApkPositions = new ArrayList<>();
        return new Long(removedSize);
    }

    public CleanSizeCalculation(CleanClickedSuspendLambda parent, e0.o.e continuation) {
        super(2, continuation);
        this.parent = parent;
    }

    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        g.e(completion, "completion");
        CleanSizeCalculation calculation = new CleanSizeCalculation(parent, completion);
        calculation.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) calculation;
    }
}
