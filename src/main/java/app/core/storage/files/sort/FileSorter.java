/*
 * Lists every regular file below a directory, depth first, as FileWrapper objects holding the
 * file's length and a FileType. collectFiles calls walkDir, which recurses into subdirectories.
 * For every other entry, walkDir reads the length once and hands it to getFileType, so the same
 * number both decides EMPTY and is stored. collectFiles then returns a sorted copy for ASC or
 * DESC, or the walked list itself for any other order.
 */
package app.core.storage.files.sort;

import android.util.Log;

import storage.files.FileType;
import storage.files.FileWrapper;
import sort.SortOrder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ComponentComparator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects every file under a directory as a FileWrapper, typed by its extension and ordered by
 * size.
 */
public final class FileSorter {

    /**
     * ASC goes through ComponentComparator(4) and DESC through ComponentComparator(5); DEFAULT
     * keeps the walk order. Every file is kept, whatever its size.
     */
    public final List<FileWrapper> collectFiles(SortOrder sortOrder, File file) {
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        Intrinsics.checkNotNullParameter(file, "file");
        List<FileWrapper> files = walkDir(file);
        if (sortOrder == SortOrder.ASC) {
            // sortedWith returns a new list and leaves files in walk order; the resulting order is
            // whatever the comparator defines.
            return CollectionsKt.sortedWith(files, new ComponentComparator<>(4));
        }
        if (sortOrder == SortOrder.DESC) {
            return CollectionsKt.sortedWith(files, new ComponentComparator<>(5));
        }
        // File.listFiles guarantees no order, so without sorting the result follows the file
        // system's listing, with each subdirectory's files inlined where it was met.
        return files;
    }

    /**
     * Walks the tree recursively, as ApkScanner does. A directory that cannot be listed gives an
     * empty list, and an exception drops only what this level gathered.
     */
    private List<FileWrapper> walkDir(File file) {
        List<FileWrapper> files = new ArrayList<>();
        try {
            File[] children = file.listFiles();
            // listFiles gives null when the path is not a directory or cannot be read, so such a
            // path yields no files instead of an error.
            if (children == null) {
                return files;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    files.addAll(walkDir(child));
                } else {
                    long size = child.length();
                    files.add(new FileWrapper(child, getFileType(child, size), size));
                }
            }
            return files;
        } catch (Exception e) {
            Log.e("FileSorter", "walkDir Exception ", e);
            return new ArrayList<>();
        }
    }

    /**
     * A file with no bytes is EMPTY whatever its name; otherwise the text after the last '.'
     * decides, case-insensitively, and a name without one is UNKNOWN.
     */
    private FileType getFileType(File file, long size) {
        if (size == 0) {
            return FileType.EMPTY;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // For example, 'Photo.JPG' gives 'jpg' and IMAGE, '.ogg' (dot at index 0) gives 'ogg' and
        // AUDIO, 'notes.' gives '' and UNKNOWN, and 'a.tar.gz' gives 'gz' and UNKNOWN. The fixed
        // locale keeps the lowering the same on every device; a Turkish default would lower 'I' to
        // a dotless i.
        String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ENGLISH) : "";
        switch (extension) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
            case "heic":
                return FileType.IMAGE;
            case "mp4":
            case "3gp":
            case "mkv":
            case "avi":
            case "mov":
            case "webm":
                return FileType.VIDEO;
            case "mp3":
            case "wav":
            case "m4a":
            case "aac":
            case "flac":
            case "ogg":
                return FileType.AUDIO;
            // WhatsApp keeps its voice notes as .opus; .amr is the phones' voice-recorder format.
            case "opus":
            case "amr":
                return FileType.VOICE;
            case "pdf":
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "txt":
            case "rtf":
            case "odt":
                return FileType.DOCUMENT;
            case "apk":
                return FileType.APK;
            default:
                return FileType.UNKNOWN;
        }
    }
}
