package storage.size;

import android.content.Context;

import app.fetch.AppFetcher;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FolderSizeCalculator {

    public final AppFetcher appFetcher;
    public final Context context;

    public FolderSizeCalculator(Context context, AppFetcher appFetcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appFetcher, "appFetcher");
        this.context = context;
        this.appFetcher = appFetcher;
    }

    // Sums sizes recursively, rounding each file up to whole blocks of blockSize
    public final long calculateSize(File file, long blockSize) {
        long dirSize;
        File[] files = file.listFiles();
        // A non-directory or unlistable path counts 0, and a directory counts only the files in
        // it, so an empty one counts 0.
        if (files != null) {
            dirSize = 0;
            for (File child : files) {
                // blockSize must be nonzero. Each file adds its length rounded up to whole blocks, so with
                // blockSize 4096, 5000 bytes counts 8192, 4096 bytes counts 4096 and 0 bytes counts 0.
                dirSize += child.isDirectory() ? calculateSize(child, blockSize) : ((child.length() + blockSize - 1) / blockSize) * blockSize;
            }
        } else {
            dirSize = 0;
        }
        return dirSize;
    }
}
