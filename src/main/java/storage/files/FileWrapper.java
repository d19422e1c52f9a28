/*
 * Pairs a file with its FileType and a size, as a value object whose equals, hashCode and toString
 * cover all three fields.
 */
package storage.files;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileWrapper {

    public final File file;
    public final long size;
    public final FileType type;

    /**
     * file and type must be non-null; size is stored unchecked, so a zero or negative value is
     * kept as given.
     */
    public FileWrapper(File file, FileType type, long size) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(type, "type");
        this.file = file;
        this.type = type;
        this.size = size;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FileWrapper))
                return false;
            FileWrapper other = (FileWrapper) obj;
            if (!Intrinsics.areEqual(this.file, other.file) || !Intrinsics.areEqual(this.type, other.type) || this.size != other.size)
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        File file = this.file;
        // Folds file, then type, then size with the multiplier 31; for example, hashes 1 and 2
        // with size 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        int result = (file != null ? file.hashCode() : 0) * 31;
        FileType type = this.type;
        return ((result + (type != null ? type.hashCode() : 0)) * 31) + Long.hashCode(this.size);
    }

    @Override
    public String toString() {
        return "FileWrapper(file=" + this.file + ", type=" + this.type + ", size=" + this.size + ")";
    }
}
