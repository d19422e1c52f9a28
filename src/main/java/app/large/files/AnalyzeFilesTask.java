package app.large.files;

import android.os.Environment;

import storage.files.FileWrapper;
import app.core.storage.files.sort.FileSorter;
import sort.SortOrder;

import c0.b.b.d.i.a.mq;

import e0.r.a.p;

import f0.a.x;

import java.io.File;
import java.util.List;

/**
 * Collects files under the external storage root through the view model's FileSorter, ordered by
 * SortOrder.DESC. The returned list is passed on unchanged.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$startAnalyzeLargeFiles$1$files$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class AnalyzeFilesTask extends e0.o.p.a.h implements p<x, e0.o.e<? super List<? extends FileWrapper>>, Object> {
    public x scope;
    public final StartAnalyzeLargeFiles parent;

    public AnalyzeFilesTask(StartAnalyzeLargeFiles startAnalyzeLargeFiles, e0.o.e completion) {
        super(2, completion);
        this.parent = startAnalyzeLargeFiles;
    }

    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        AnalyzeFilesTask analyzeFilesTask = new AnalyzeFilesTask(this.parent, completion);
        analyzeFilesTask.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) analyzeFilesTask;
    }

    @Override // e0.r.a.p
    public final Object e(x coroutineScope, e0.o.e<? super List<? extends FileWrapper>> continuation) {
        return ((AnalyzeFilesTask) a(coroutineScope, continuation)).g(e0.k.a);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        FileSorter fileSorter = this.parent.viewModel.fileSorter;
        // The whole external storage tree is handed to collectFiles. The fragment starts analysis
        // only on paths where the storage permission check passed or a grant arrived.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        e0.r.b.g.d(externalStorageDirectory, "path");
        return fileSorter.collectFiles(SortOrder.DESC, externalStorageDirectory);
    }
}
