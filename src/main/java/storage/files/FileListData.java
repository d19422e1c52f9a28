/*
 * Carries a list of files together with a size total, as a value object whose equals and hashCode
 * compare the list by content and the size by value.
 */
package storage.files;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileListData {

    public final List<File> files;
    public final long size;

    public FileListData(List<? extends File> files, long size) {
        Intrinsics.checkNotNullParameter(files, "files");
        // The unchecked cast only changes the element-type view; the caller's list is stored as
        // is, so later changes to it show here.
        this.files = (List<File>) files;
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FileListData))
                return false;
            FileListData other = (FileListData) obj;
            if (!Intrinsics.areEqual(this.files, other.files) || this.size != other.size)
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<File> files;
        files = this.files;
        return ((files != null ? files.hashCode() : 0) * 31) + Long.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "Data(files=" + this.files + ", size=" + this.size + ")";
    }
}
