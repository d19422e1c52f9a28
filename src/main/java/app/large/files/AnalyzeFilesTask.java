package app.large.files;

import android.os.Environment;

import storage.files.FileWrapper;
import app.core.storage.files.sort.FileSorter;
import sort.SortOrder;

import c0.b.b.d.i.a.mq;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Collects files under the external storage root through the view model's FileSorter, ordered by
 * SortOrder.DESC. The returned list is passed on unchanged.
 */
@DebugMetadata(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$startAnalyzeLargeFiles$1$files$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class AnalyzeFilesTask extends e0.o.p.a.h implements Function2<CoroutineScope, Continuation<? super List<? extends FileWrapper>>, Object> {
    public CoroutineScope scope;
    public final StartAnalyzeLargeFiles parent;

    public AnalyzeFilesTask(StartAnalyzeLargeFiles startAnalyzeLargeFiles, Continuation completion) {
        super(2, completion);
        this.parent = startAnalyzeLargeFiles;
    }

    @Override
    public final Continuation<Unit> a(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AnalyzeFilesTask analyzeFilesTask = new AnalyzeFilesTask(this.parent, completion);
        analyzeFilesTask.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) analyzeFilesTask;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<? extends FileWrapper>> continuation) {
        return ((AnalyzeFilesTask) a(coroutineScope, continuation)).g(Unit.INSTANCE);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        FileSorter fileSorter = this.parent.viewModel.fileSorter;
        // The whole external storage tree is handed to collectFiles. The fragment starts analysis
        // only on paths where the storage permission check passed or a grant arrived.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "path");
        return fileSorter.collectFiles(SortOrder.DESC, externalStorageDirectory);
    }
}
