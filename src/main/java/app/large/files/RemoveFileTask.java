package app.large.files;

import android.util.Log;

import storage.files.FileWrapper;

import c0.b.b.d.i.a.mq;

import e0.r.a.p;

import f0.a.x;

import java.io.IOException;

/**
 * Deletes one file and reports the outcome as an Integer status instead of throwing.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$onDeleteSelected$1$removeStatus$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveFileTask extends e0.o.p.a.h implements p<x, e0.o.e<? super Integer>, Object> {
    public x scope;
    public final OnDeleteSelected parent;
    public final e0.r.b.i fileHolder;

    public RemoveFileTask(OnDeleteSelected onDeleteSelected, e0.r.b.i fileHolder, e0.o.e completion) {
        super(2, completion);
        this.parent = onDeleteSelected;
        this.fileHolder = fileHolder;
    }

    @Override
    public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        RemoveFileTask removeFileTask = new RemoveFileTask(this.parent, this.fileHolder, completion);
        removeFileTask.scope = (x) scope;
        return (e0.o.e<e0.k>) (e0.o.e) removeFileTask;
    }

    @Override // e0.r.a.p
    public final Object e(x coroutineScope, e0.o.e<? super Integer> continuation) {
        return ((RemoveFileTask) a(coroutineScope, continuation)).g(e0.k.a);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        // The casts expect fileHolder.a to be an e0.d whose b is a FileWrapper. Anything else
        // throws ClassCastException before the try is entered.
        FileWrapper fileWrapper = (FileWrapper) ((e0.d) this.fileHolder.a).b;
        e0.r.b.g.e(fileWrapper, "fileWrapper");
        // Status: 0 deleted, 1 I/O failure, 3 any other failure.
        int status = 3;
        String message = "remove Exception ";
        // Success, a refused delete and the IOException branch leave the block with break and skip
        // the shared log line. Only SecurityException and other exceptions reach it.
        removal:
        {
            Exception error;
            try {
                // Lets the compiler accept the IOException handler below.
                if (false) {
                    throw (IOException) null;
                }
                if (!fileWrapper.file.delete()) break removal;
                status = 0;
                break removal;
            } catch (IOException e) {
                Log.e("b", "remove IOException ", e);
                status = 1;
                break removal;
            } catch (SecurityException e) {
                error = e;
                // Only SecurityException changes the log text. Every exception but IOException
                // leaves status at 3.
                message = "remove SecurityException ";
            } catch (Exception e) {
                error = e;
            }
            Log.e("b", message, error);
        }
        return new Integer(status);
    }
}
