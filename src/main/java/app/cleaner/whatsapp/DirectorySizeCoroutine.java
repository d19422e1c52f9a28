/*
 * Measures a junk directory and lists its files, returning both in one FileListData. The block
 * size comes from StatFs for the directory's path and is handed to calculateSize. If measuring
 * throws, the error is logged and the size stays 0, but the file walk still runs. invoke and
 * invokeSuspend carry the same body, and create builds a fresh instance sharing the same cleaner.
 */
package app.cleaner.whatsapp;

import android.os.Build;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.util.List;

import junk.whatsapp.WhatsAppJunk;
import storage.files.FileListData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telrinix.presentation.view.whatsapp.WhatsAppViewModel$startAnalyzeAppsApps$1$1$data$1", f = "WhatsAppViewModel.kt", l = {}, m = "invokeSuspend")
public final class DirectorySizeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super FileListData>, Object> {
    // Shared by every instance that create makes, since create passes it on unchanged.
    public final WhatsAppJunk cleaner;
    public CoroutineScope scope;

    // The 2 given to the superclass is the lambda's arity: a scope and a continuation.
    public DirectorySizeCoroutine(WhatsAppJunk whatsAppJunk, Continuation completion) {
        super(2, completion);
        this.cleaner = whatsAppJunk;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super FileListData> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        WhatsAppJunk cleaner = this.cleaner;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        if (cleaner == null) {
            throw null;
        }
        Log.i("c", "try to clean: " + cleaner.directory);
        File directory = cleaner.directory;
        long size = 0L;
        String message = "getDirectorySize Exception ";
        // The labeled block lets a successful measurement break past the Log.e call, so only the
        // two catch paths reach it.
        measure: {
            Exception error;
            try {
                StatFs statFs = new StatFs(directory.getAbsolutePath());
                // API 18 and above read the block size as a long; older releases use the int
                // getter, widened to long for calculateSize.
                size = cleaner.calculateSize(directory, Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() : statFs.getBlockSize());
                break measure;
            } catch (IllegalArgumentException caught) {
                error = caught;
                // Only IllegalArgumentException swaps the log text; any other Exception keeps the
                // default message set above.
                message = "getDirectorySize IllegalArgumentException ";
            } catch (Exception caught) {
                error = caught;
            }
            Log.e("c", message, error);
        }
        // Runs whether or not measuring failed, so a failed StatFs still yields the file list
        // paired with size 0.
        List<File> files = cleaner.walkFiles(cleaner.directory);
        return new FileListData(files, size);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any measuring starts.
        ResultKt.throwOnFailure(result);
        WhatsAppJunk cleaner = this.cleaner;
        if (cleaner == null) {
            throw null;
        }
        Log.i("c", "try to clean: " + cleaner.directory);
        File directory = cleaner.directory;
        long size = 0L;
        String message = "getDirectorySize Exception ";
        measure: {
            Exception error;
            try {
                StatFs statFs = new StatFs(directory.getAbsolutePath());
                size = cleaner.calculateSize(directory, Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() : statFs.getBlockSize());
                break measure;
            } catch (IllegalArgumentException caught) {
                error = caught;
                message = "getDirectorySize IllegalArgumentException ";
            } catch (Exception caught) {
                error = caught;
            }
            Log.e("c", message, error);
        }
        List<File> files = cleaner.walkFiles(cleaner.directory);
        return new FileListData(files, size);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        DirectorySizeCoroutine directorySize = new DirectorySizeCoroutine(this.cleaner, completion);
        // scope is filled only here, not by the constructor.
        directorySize.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) directorySize;
    }
}
