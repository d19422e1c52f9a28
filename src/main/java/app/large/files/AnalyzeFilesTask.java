/*
 * Coroutine body that collects the files under the external storage root through the view model's
 * FileSorter, in descending SortOrder, and returns them as a list of FileWrapper. It keeps the
 * launching StartAnalyzeLargeFiles as parent and reaches the view model through it. create()
 * builds a fresh copy bound to the given scope and completion. invoke() runs that copy's
 * invokeSuspend directly. invokeSuspend has no suspension point, so the whole scan runs in one go
 * on whatever dispatcher executes it.
 */
package app.large.files;

import android.os.Environment;

import storage.files.FileWrapper;
import app.core.storage.files.sort.FileSorter;
import sort.SortOrder;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$startAnalyzeLargeFiles$1$files$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class AnalyzeFilesTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends FileWrapper>>, Object> {
    public CoroutineScope scope;
    // Only used to reach parent.viewModel.fileSorter. The task reads no other state from it.
    public final StartAnalyzeLargeFiles parent;

    public AnalyzeFilesTask(StartAnalyzeLargeFiles startAnalyzeLargeFiles, Continuation completion) {
        super(2, completion);
        this.parent = startAnalyzeLargeFiles;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AnalyzeFilesTask analyzeFilesTask = new AnalyzeFilesTask(this.parent, completion);
        analyzeFilesTask.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) analyzeFilesTask;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends FileWrapper>> continuation) {
        return ((AnalyzeFilesTask) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed value carries a failure, so no scan starts after an earlier
        // exception.
        ResultKt.throwOnFailure(result);
        FileSorter fileSorter = this.parent.viewModel.fileSorter;
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "path");
        return fileSorter.collectFiles(SortOrder.DESC, externalStorageDirectory);
    }
}
