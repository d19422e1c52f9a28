/*
 * Finds APK files under a directory tree and describes each one with an icon and label read from
 * the archive through the PackageManager. findApkFiles recurses into subdirectories, keeps files
 * whose extension is apk in any letter case, and wraps each one in an AppFileWrapper. Each wrapper
 * takes its icon from getAppIcon, its label from getAppName, and the file's byte length as its
 * size. Both helpers parse the archive separately and fall back to a document drawable or an empty
 * string when parsing fails. The Context given at construction is the only shared state.
 */
package app.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import storage.files.AppFileWrapper;
import storage.files.FileType;

import com.telrinix.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentComparator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

public final class ApkScanner {

    /**
     * Supplies the PackageManager for parsing archives and the fallback ic_document drawable.
     */
    public final Context context;

    /**
     * Walks the tree recursively. A directory that cannot be listed gives CollectionsKt.emptyList(). An exception at
     * this level is logged and drops what this level gathered, while nested calls catch their own.
     * Each level's list is sorted with ComponentComparator(1).
     */
    public final List<AppFileWrapper> findApkFiles(File file) {
        List<AppFileWrapper> list;
        List<AppFileWrapper> listEmpty;
        try {
            // listFiles returns null when the path is not a directory or cannot be read, so a
            // plain file passed as the root also yields an empty list.
            File[] files = file.listFiles();
            if (files != null) {
                List<AppFileWrapper> apkFiles = new ArrayList<>();
                for (File child : files) {
                    if (child.isDirectory()) {
                        List<AppFileWrapper> nestedApkFiles = findApkFiles(child);
                        apkFiles.addAll(nestedApkFiles);
                    } else {
                        String name = child.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "this.name");
                        // File extension: text after the last '.', or empty when there is none
                        String extension = "";
                        if (StringsKt.contains(name, '.', false)) {
                            String nameToCut = child.getName();
                            Intrinsics.checkNotNullExpressionValue(nameToCut, "this.name");
                            String nameToSearch = child.getName();
                            Intrinsics.checkNotNullExpressionValue(nameToSearch, "this.name");
                            // Searching backward from the last index finds the final dot, and the
                            // + 1 skips it: "app.v2.APK" gives "APK", and "name." gives an empty
                            // extension.
                            String afterLastDot = nameToCut.substring(StringsKt.lastIndexOf(nameToSearch, ".", StringsKt.getLastIndex(nameToSearch), false) + 1);
                            Intrinsics.checkNotNullExpressionValue(afterLastDot, "(this as java.lang.String).substring(startIndex)");
                            extension = afterLastDot;
                        }
                        // The case-insensitive match accepts "apk", "APK" or "Apk", and a file
                        // named just ".apk" matches too, since its extension is "apk".
                        if (StringsKt.equals(extension, "apk", true)) {
                            // Each APK archive is parsed twice, once for the icon and once for the
                            // label. The size is child.length() in bytes.
                            apkFiles.add(new AppFileWrapper(getAppIcon(child), getAppName(child), child, FileType.APK, child.length()));
                        }
                    }
                }
                // sortedWith returns a new sorted list and leaves apkFiles in listing order.
                list = CollectionsKt.sortedWith(apkFiles, new ComponentComparator<>(1));
            } else {
                list = CollectionsKt.emptyList();
            }
            return list;
        } catch (Exception e) {
            Log.e("a", "walkDir Exception ", e);
            listEmpty = CollectionsKt.emptyList();
        }
        return listEmpty;
    }

    public ApkScanner(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Returns the archive's own icon, or ic_document when the archive does not parse or any step
     * throws. If ic_document itself resolves to null, checkNotNull in the catch branch throws out
     * of the method.
     */
    public final Drawable getAppIcon(File file) {
        try {
            String absolutePath = file.getAbsolutePath();
            PackageManager packageManager = this.context.getPackageManager();
            // With flags 0, this parses the APK at the path and returns null when it is not a
            // readable package, which leads to the fallback icon.
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(absolutePath, 0);
            if (packageArchiveInfo != null) {
                Intrinsics.checkNotNullExpressionValue(packageArchiveInfo, "context.packageManager.g\u2026R.drawable.ic_document)!!");
                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                // loadIcon reads resources from these paths, so both are pointed at the archive
                // being scanned.
                applicationInfo.sourceDir = absolutePath;
                applicationInfo.publicSourceDir = absolutePath;
                Drawable icon = packageArchiveInfo.applicationInfo.loadIcon(this.context.getPackageManager());
                Intrinsics.checkNotNullExpressionValue(icon, "packageArchiveInfo.appli\u2026n(context.packageManager)");
                return icon;
            }
            Drawable iconDrawable = ContextCompat.getDrawable(this.context, R.drawable.ic_document);
            Intrinsics.checkNotNull(iconDrawable);
            return iconDrawable;
        } catch (Exception e) {
            Log.e("a", "get appIcon exception: " + e, e);
            Drawable iconDrawable = ContextCompat.getDrawable(this.context, R.drawable.ic_document);
            Intrinsics.checkNotNull(iconDrawable);
            return iconDrawable;
        }
    }

    /**
     * Returns the archive's label, or "" when the archive does not parse or any step throws, so
     * findApkFiles always gets the non-null name that AppFileWrapper requires.
     */
    public final String getAppName(File file) {
        try {
            String absolutePath = file.getAbsolutePath();
            PackageManager packageManager = this.context.getPackageManager();
            PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(absolutePath, 0);
            if (packageArchiveInfo == null)
                return "";
            Intrinsics.checkNotNullExpressionValue(packageArchiveInfo, "context.packageManager.g\u2026             ?: return \"\"");
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            applicationInfo.sourceDir = absolutePath;
            applicationInfo.publicSourceDir = absolutePath;
            CharSequence label = packageArchiveInfo.applicationInfo.loadLabel(this.context.getPackageManager());
            // A label that is a CharSequence other than String makes this cast throw, and the
            // catch then turns it into "".
            String name = (String) label;
            return name != null ? name : "";
        } catch (Exception e) {
            Log.e("a", "get appName exception: " + e, e);
            return "";
        }
    }
}
