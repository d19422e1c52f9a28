/*
 * Deletes the selected junk files and returns the number of bytes freed, as a Long. It reads the
 * application-cache list and then the ads-file list through the use case's repository, keeps each
 * file whose index is not in the matching unselected-positions list, and deletes each kept file
 * recursively. A file's recorded size is added only when its deletion reports success. Afterwards
 * it replaces both unselected-position lists with empty ones, so a later load counts every entry
 * as selected.
 */
package app.junk;

import app.data.JunkFilesCache;

import java.util.ArrayList;

import storage.files.AppFileWrapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.telrinix.presentation.view.junk.JunkFilesViewModel$onCleanClicked$1$size$1",
        f = "JunkFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CleanSizeCalculation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Long>, Object> {
    public CoroutineScope scope;

    public final CleanClickedSuspendLambda parent;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Long> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // invoke builds a new instance instead of reusing this one and runs its body at once; the
        // body has no suspension point, so the Long comes back directly.
        CleanSizeCalculation calculation = new CleanSizeCalculation(parent, completion);
        calculation.scope = scope;
        return calculation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JunkFileItemsUseCase useCase = parent.viewModel.junkFileItemsUseCase;
        Iterable<AppFileWrapper> appCacheFiles = ((JunkFilesCache) useCase.junkFilesRepository).getApplicationCache();
        ArrayList<AppFileWrapper> selectedAppCacheFiles = new ArrayList<>();
        int apkIndex = 0;
        int appCacheIndex = 0;

        // The counter is the file's position in the list. For example, with three files and
        // unselected positions [1], the files at 0 and 2 are kept and the file at 1 stays on disk.
        for (AppFileWrapper fileWrapper : appCacheFiles) {
            int nextIndex = appCacheIndex + 1;
            // The index goes negative only after int overflow, which throws rather than matching a
            // wrong position.
            if (appCacheIndex < 0) {
                CollectionsKt.throwIndexOverflow();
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
                if (FilesKt.deleteRecursively(fileWrapper.file)) removedSize += fileWrapper.size;
            } catch (Throwable throwable) {
                // The failure object is built and dropped: an exception on one file leaves its
                // size out of the total, and the loop goes on to the next file.
                ResultKt.createFailure(throwable);
            }
        }

        // The ads list is counted with apkIndex, which starts at 0 separately from the cache loop,
        // and is filtered by unselectedApkPositions.
        Iterable<AppFileWrapper> adsFiles = ((JunkFilesCache) useCase.junkFilesRepository).getAdsFiles();
        ArrayList<AppFileWrapper> selectedAdsFiles = new ArrayList<>();

        for (AppFileWrapper fileWrapper : adsFiles) {
            int nextIndex = apkIndex + 1;
            if (apkIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (!useCase.unselectedApkPositions.contains(apkIndex)) {
                selectedAdsFiles.add(fileWrapper);
            }
            apkIndex = nextIndex;
        }

        for (AppFileWrapper fileWrapper : selectedAdsFiles) {
            try {
                if (FilesKt.deleteRecursively(fileWrapper.file)) removedSize += fileWrapper.size;
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }

        // New lists replace the old ones rather than clearing them, so any other holder of an old
        // list keeps its contents.
        useCase.unselectedAppCachePositions = new ArrayList<>();
        useCase.unselectedApkPositions = new ArrayList<>();
        // Example: two selected files of 4096 and 1024 bytes, where only the first one deletes,
        // return 4096.
        return new Long(removedSize);
    }

    public CleanSizeCalculation(CleanClickedSuspendLambda parent, Continuation continuation) {
        super(2, continuation);
        this.parent = parent;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        CleanSizeCalculation calculation = new CleanSizeCalculation(parent, completion);
        calculation.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) calculation;
    }
}
