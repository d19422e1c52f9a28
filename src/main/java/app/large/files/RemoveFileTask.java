package app.large.files;

import android.util.Log;

import storage.files.FileWrapper;

import java.io.IOException;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;

/**
 * Deletes one file and reports the outcome as an Integer status instead of throwing.
 */
@DebugMetadata(c = "com.telrinix.presentation.view.large.LargeFilesViewModel$onDeleteSelected$1$removeStatus$1", f = "LargeFilesViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveFileTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public CoroutineScope scope;
    public final OnDeleteSelected parent;
    public final ObjectRef fileHolder;

    public RemoveFileTask(OnDeleteSelected onDeleteSelected, ObjectRef fileHolder, Continuation completion) {
        super(2, completion);
        this.parent = onDeleteSelected;
        this.fileHolder = fileHolder;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RemoveFileTask removeFileTask = new RemoveFileTask(this.parent, this.fileHolder, completion);
        removeFileTask.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) removeFileTask;
    }

    @Override // Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Integer> continuation) {
        return ((RemoveFileTask) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The casts expect fileHolder.element to be a Pair whose second is a FileWrapper. Anything else
        // throws ClassCastException before the try is entered.
        FileWrapper fileWrapper = (FileWrapper) ((Pair) this.fileHolder.element).getSecond();
        Intrinsics.checkNotNullParameter(fileWrapper, "fileWrapper");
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
