package storage.size;

import android.content.Context;

import app.fetch.AppFetcher;

import e0.r.b.g;

import java.io.File;

public final class FolderSizeCalculator {

    public final AppFetcher appFetcher;
    public final Context context;

    public FolderSizeCalculator(Context context, AppFetcher appFetcher) {
        g.e(context, "context");
        g.e(appFetcher, "appFetcher");
        this.context = context;
        this.appFetcher = appFetcher;
    }

    // Sums sizes recursively, rounding each file up to whole blocks of size j
    public final long calculateSize(File file, long j) {
        long dirSize;
        File[] files = file.listFiles();
        // A non-directory or unlistable path counts 0, and a directory counts only the files in
        // it, so an empty one counts 0.
        if (files != null) {
            dirSize = 0;
            for (File file2 : files) {
                // j must be nonzero. Each file adds its length rounded up to whole blocks, so with
                // j 4096, 5000 bytes counts 8192, 4096 bytes counts 4096 and 0 bytes counts 0.
                dirSize += file2.isDirectory() ? calculateSize(file2, j) : ((file2.length() + j - 1) / j) * j;
            }
        } else {
            dirSize = 0;
        }
        return dirSize;
    }
}
