/*
 * Scans for junk and reports it as two scan rows, application cache and old APKs, to the view
 * model that load receives. load publishes both rows as PROGRESS, then fills the cache row, then
 * the APK row. Each row gets a formatted size that leaves out the positions in its unselected
 * list. Finally load launches a size update with the combined byte count. With countCache true it
 * rescans storage and puts the results into JunkFilesCache; with false it reads the lists through
 * the repository.
 */
package app.junk;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import app.apps.AppDataSource;
import app.apps.Criteria;
import app.apps.CriteriaBuilder;
import app.fetch.AppFetcher;
import app.info.AppInfo;
import app.junk.scan.ScanAction;
import app.scan.ApkScanner;

import com.telrinix.R;

import app.data.JunkFilesRepository;
import app.data.JunkFilesCache;

import storage.files.AppFileWrapper;
import storage.files.FileType;
import storage.size.FolderSizeCalculator;

import unnamed.ComponentComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class JunkFileItemsUseCase {

    public final Context context;

    public final ApkScanner apkScanner;

    public final FolderSizeCalculator folderSizeCalculator;

    public final JunkFilesRepository junkFilesRepository;

    /**
     * Set by each load call; when it is null, load still scans but publishes nothing.
     */
    public JunkFilesViewModel viewModel;

    /**
     * load replaces this with a two-entry list before calling set(0) and set(1): index 0 is the
     * application-cache row and index 1 the old-APK row.
     */
    public List<ScanAction> items;

    /**
     * Positions in the application-cache list to leave out of that row's size and out of deletion.
     */
    public ArrayList<Integer> unselectedAppCachePositions;

    /**
     * The same role for the list that getAdsFiles returns, which the old-APK row shows.
     */
    public ArrayList<Integer> unselectedApkPositions;

    public final void load(JunkFilesViewModel viewModel, boolean countCache) {
        this.viewModel = viewModel;

        // A new list is made on every call. The same object is then sent three times and edited in
        // place between sends, so an update that runs late can already show later rows.
        items = CollectionsKt.mutableListOf(new ScanAction[]{
                new ScanAction(JunkScanState.PROGRESS, R.string.junk_files_application_cache, ""),
                new ScanAction(JunkScanState.PROGRESS, R.string.junk_files_old_apk, "")});
        if (viewModel != null) viewModel.onJunkFilesStateUpdated(JunkScanState.PROGRESS, items);

        List<AppFileWrapper> appCacheFiles;
        // Full scan: size the folder of each app that queryApps returns for a default Criteria,
        // found beside this app's own external cache folder.
        if (countCache) {
            ArrayList<AppFileWrapper> cacheFiles = new ArrayList<>();
            AppFetcher appFetcher = folderSizeCalculator.appFetcher;
            Criteria criteria = new CriteriaBuilder().build();
            for (AppInfo appInfo : ((AppDataSource) appFetcher).queryApps(criteria)) {
                File externalCacheDir = folderSizeCalculator.context.getExternalCacheDir();
                String cachePath;
                Integer packageIndex;
                if (externalCacheDir != null && (cachePath = externalCacheDir.getPath()) != null) {
                    String packageName = folderSizeCalculator.context.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
                    // Finds where this app's package name sits in its own external cache path; a
                    // null or zero result skips the app.
                    packageIndex = StringsKt.indexOf(cachePath, packageName, 0, false);
                } else {
                    packageIndex = null;
                }
                if (packageIndex != null && packageIndex.intValue() != 0) {
                    // the own cache path up to the own package name is the data folder shared by all apps
                    File ownCacheDir = folderSizeCalculator.context.getExternalCacheDir();
                    String ownCachePath;
                    String dataPath;
                    if (ownCacheDir != null && (ownCachePath = ownCacheDir.getPath()) != null) {
                        // Example: the path /storage/emulated/0/Android/data/my.pkg/cache with
                        // package my.pkg gives the prefix /storage/emulated/0/Android/data/, so
                        // the app other.app maps to /storage/emulated/0/Android/data/other.app.
                        dataPath = ownCachePath.substring(0, packageIndex.intValue());
                        Intrinsics.checkNotNullExpressionValue(dataPath, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    } else {
                        dataPath = null;
                    }
                    if (dataPath != null) {
                        File file = new File(new StringBuilder().append(dataPath).append(appInfo.packageName).toString());
                        long size;
                        try {
                            StatFs statFs = new StatFs(file.getAbsolutePath());
                            // The block size comes from getBlockSizeLong on API 18 and above, and
                            // from the int getBlockSize below that.
                            size = folderSizeCalculator.calculateSize(file,
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getBlockSizeLong() : statFs.getBlockSize());
                        } catch (IllegalArgumentException e) {
                            Log.e("a", "getDirectorySize IllegalArgumentException ", e);
                            size = 0L;
                        } catch (Exception e) {
                            Log.e("a", "getDirectorySize Exception ", e);
                            size = 0L;
                        }
                        // Only folders with a positive size become entries; the icon and name come
                        // from the app info, and the type is UNKNOWN.
                        if (size > 0L) {
                            cacheFiles.add(new AppFileWrapper(appInfo.icon, appInfo.appName, file, FileType.UNKNOWN, size));
                        }
                    }
                }
            }
            // Sorted with ComponentComparator(3) and stored under KEY_APPLICATION_CACHE in
            // JunkFilesCache's shared map.
            appCacheFiles = CollectionsKt.sortedWith(cacheFiles, new ComponentComparator<>(3));
            Intrinsics.checkNotNullParameter(appCacheFiles, "items");
            JunkFilesCache.cache.put("KEY_APPLICATION_CACHE", appCacheFiles);
        } else {
            appCacheFiles = ((JunkFilesCache) junkFilesRepository).getApplicationCache();
        }
        // Row 0 becomes DONE while the state sent is still PROGRESS, because the APK row is not
        // done yet.
        items.set(0, new ScanAction(JunkScanState.DONE, R.string.junk_files_application_cache,
                formatTotalSize(appCacheFiles, unselectedAppCachePositions)));
        if (viewModel != null) viewModel.onJunkFilesStateUpdated(JunkScanState.PROGRESS, items);

        List<AppFileWrapper> adsFiles;
        if (countCache) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "path");
            // Searches for APK files starting from the root of primary external storage.
            adsFiles = apkScanner.findApkFiles(externalStorageDirectory);
            Intrinsics.checkNotNullParameter(adsFiles, "items");
            JunkFilesCache.cache.put("KEY_ADS_FILES", adsFiles);
        } else {
            adsFiles = ((JunkFilesCache) junkFilesRepository).getAdsFiles();
        }
        items.set(1, new ScanAction(JunkScanState.DONE, R.string.junk_files_old_apk,
                formatTotalSize(adsFiles, unselectedApkPositions)));
        if (viewModel != null) viewModel.onJunkFilesStateUpdated(JunkScanState.DONE, items);

        // The total reads the cache list back through the repository instead of using
        // appCacheFiles. It counts every entry of both lists, unselected positions included.
        double cacheSize = 0.0;
        List<AppFileWrapper> cachedFiles = ((JunkFilesCache) junkFilesRepository).getApplicationCache();
        for (AppFileWrapper file : cachedFiles) cacheSize += file.size;

        double adsFilesSize = 0.0;
        for (AppFileWrapper file : adsFiles) adsFilesSize += file.size;

        // The sums are doubles truncated to long; for example, 1500 and 2048 bytes give 3548.
        long totalCacheSize = (long) (cacheSize + adsFilesSize);
        if (viewModel != null) {
            BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JunkFilesSizeUpdate(viewModel, totalCacheSize, null));
        }
    }

    /**
     * Returns the short formatted total of the entries whose positions are not in
     * unselectedPositions. For example, sizes [100, 200, 300] with [1] unselected sum to 400 bytes
     * before formatting. An empty list formats a size of 0.
     */
    public final String formatTotalSize(List<AppFileWrapper> fileWrappers, List<Integer> unselectedPositions) {
        ArrayList<AppFileWrapper> selectedFiles = new ArrayList<>();
        int index = 0;
        Iterator<AppFileWrapper> iterator = fileWrappers.iterator();

        // only the files whose positions were not unselected count
        while (iterator.hasNext()) {
            AppFileWrapper fileWrapper = iterator.next();
            int position = index++;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (!unselectedPositions.contains(position)) {
                selectedFiles.add(fileWrapper);
            }
        }

        double totalSize = 0.0;
        for (AppFileWrapper fileWrapper : selectedFiles) {
            totalSize += fileWrapper.size;
        }

        // The double total is truncated to long, then formatted with the units and locale that
        // context gives.
        String formattedSize = Formatter.formatShortFileSize(context, (long) totalSize);
        Intrinsics.checkNotNullExpressionValue(formattedSize, "Formatter.formatShortFil\u2026               .toLong())");
        return formattedSize;
    }

    public JunkFileItemsUseCase(Context context, ApkScanner apkScanner, FolderSizeCalculator folderSizeCalculator, JunkFilesRepository junkFilesRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apkScanner, "apkFilesCleaner");
        Intrinsics.checkNotNullParameter(folderSizeCalculator, "appCacheCleaner");
        Intrinsics.checkNotNullParameter(junkFilesRepository, "junkFilesRepository");

        this.context = context;
        this.apkScanner = apkScanner;
        this.folderSizeCalculator = folderSizeCalculator;
        this.junkFilesRepository = junkFilesRepository;
        // All three start empty, so a first load counts every position as selected.
        items = new ArrayList<>();
        unselectedAppCachePositions = new ArrayList<>();
        unselectedApkPositions = new ArrayList<>();
    }
}
