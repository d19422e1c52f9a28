package app.cleaner.whatsapp;

import android.os.Build;
import android.os.StatFs;
import android.util.Log;

import c0.b.b.d.i.a.mq;

import e0.k;
import e0.r.a.p;

import f0.a.x;

import java.io.File;
import java.util.List;

import junk.whatsapp.WhatsAppJunk;
import storage.files.FileListData;

/**
 * Measures the category's directory and lists its files, returning both as FileListData. If
 * measuring fails, the error is logged, size stays 0, and the file walk still runs.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.whatsapp.WhatsAppViewModel$startAnalyzeAppsApps$1$1$data$1", f = "WhatsAppViewModel.kt", l = {}, m = "invokeSuspend")
public final class DirectorySizeCoroutine extends e0.o.p.a.h implements p<x, e0.o.e<? super FileListData>, Object> {
    public final WhatsAppJunk cleaner;
    public x scope;

    public DirectorySizeCoroutine(WhatsAppJunk whatsAppJunk, e0.o.e completion) {
        super(2, completion);
        this.cleaner = whatsAppJunk;
    }

    @Override
    public final Object e(x scope, e0.o.e<? super FileListData> completion) {
        e0.r.b.g.e(completion, "completion");
        WhatsAppJunk cleaner = this.cleaner;
        completion.c();
        mq.c0(k.a);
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
                // Block size comes from StatFs. getBlockSizeLong exists only from API 18; older
                // releases use the int getBlockSize.
                size = cleaner.calculateSize(directory, Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() : statFs.getBlockSize());
                break measure;
            } catch (IllegalArgumentException caught) {
                error = caught;
                message = "getDirectorySize IllegalArgumentException ";
            } catch (Exception caught) {
                error = caught;
            }
            // Reached only on failure, since the successful path breaks out of measure first.
            Log.e("c", message, error);
        }
        // This call is outside the try, so an exception from walkFiles leaves this method.
        List<File> files = cleaner.walkFiles(cleaner.directory);
        return new FileListData(files, size);
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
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
    public final e0.o.e<k> a(Object scope, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        DirectorySizeCoroutine directorySize = new DirectorySizeCoroutine(this.cleaner, completion);
        directorySize.scope = (x) scope;
        return (e0.o.e<k>) (e0.o.e) directorySize;
    }
}
