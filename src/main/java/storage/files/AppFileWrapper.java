/*
 * Pairs a file on disk with a display icon, a name, a FileType and a size; ApkScanner builds one
 * for each APK it finds. equals, hashCode and toString cover all five fields, so instances behave
 * as value objects in sets and maps.
 */
package storage.files;

import android.graphics.drawable.Drawable;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AppFileWrapper {

    public final Drawable appIcon;
    public final String appName;
    public final File file;
    public final long size;
    public final FileType type;

    /**
     * The parameter order puts type before size, unlike the field order. All four objects must be
     * non-null, and size is stored as given; ApkScanner passes the byte length.
     */
    public AppFileWrapper(Drawable appIcon, String appName, File file, FileType type, long size) {
        Intrinsics.checkNotNullParameter(appIcon, "appIcon");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(type, "type");
        this.appIcon = appIcon;
        this.appName = appName;
        this.file = file;
        this.type = type;
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AppFileWrapper))
                return false;
            AppFileWrapper other = (AppFileWrapper) obj;
            // The icon is compared through Drawable.equals, so two wrappers of the same file with
            // separately loaded icons may compare unequal.
            if (!Intrinsics.areEqual(this.appIcon, other.appIcon) || !Intrinsics.areEqual(this.appName, other.appName) || !Intrinsics.areEqual(this.file, other.file) || !Intrinsics.areEqual(this.type, other.type) || this.size != other.size)
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Drawable appIcon;
        appIcon = this.appIcon;
        // Uses the same multiply-by-31 fold as AppInfo, over appIcon, appName, file, type and size
        // in that order, with null contributing 0.
        int result = (appIcon != null ? appIcon.hashCode() : 0) * 31;
        String appName = this.appName;

        result = (result + (appName != null ? appName.hashCode() : 0)) * 31;
        File file = this.file;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        FileType type = this.type;
        return ((result + (type != null ? type.hashCode() : 0)) * 31) + Long.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "AppFileWrapper(appIcon=" + this.appIcon + ", appName=" + this.appName + ", file=" + this.file + ", type=" + this.type + ", size=" + this.size + ")";
    }
}
