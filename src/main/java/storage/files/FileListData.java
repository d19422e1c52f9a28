package storage.files;

import e0.r.b.g;

import java.io.File;
import java.util.List;

/**
 * Pairs a file list with a size value, and equality covers both.
 */
public final class FileListData {

    public final List<File> files;
    public final long size;

    public FileListData(List<? extends File> list, long j) {
        g.e(list, "files");
        // The caller's list itself is kept, so later changes to it show in equals, hashCode and
        // toString.
        this.files = (List<File>) list;
        this.size = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FileListData))
                return false;
            FileListData other = (FileListData) obj;
            if (!g.a(this.files, other.files) || this.size != other.size)
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<File> list;
        list = this.files;
        return ((list != null ? list.hashCode() : 0) * 31) + Long.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "Data(files=" + this.files + ", size=" + this.size + ")";
    }
}
