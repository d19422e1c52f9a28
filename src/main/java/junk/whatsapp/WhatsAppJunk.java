/*
 * Serves as the base for cleanable categories, each aimed at one folder under a fixed WhatsApp
 * root on external storage. A subclass passes a sub-path, and the constructor appends it to
 * rootDir to form directory. walkFiles collects every non-directory file in a tree, calculateSize
 * sums block-rounded sizes, and deleteRecursively removes a tree from the bottom up.
 */
package junk.whatsapp;

import android.os.Environment;
import android.util.Log;

import storage.files.CleanableCategory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WhatsAppJunk implements CleanableCategory {

	/**
	 * rootDir ends with "/", so sub-paths are appended without a separator; the value is computed
	 * once, when the class is initialised.
	 */
	public static final String rootDir = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/";
	public final File directory;

	/**
	 * Unlike findApkFiles, the result keeps traversal order unsorted; an exception at one level
	 * drops only that level's files.
	 */
	public final List<File> walkFiles(File file) {
		List<File> list;
		try {
			File[] files = file.listFiles();
			if (files != null) {
				list = new ArrayList<>();
				for (File child : files) {
					if (child.isDirectory()) {
						List<File> nestedFiles = walkFiles(child);
						list.addAll(nestedFiles);
					} else {
						list.add(child);
					}
				}
			} else {
				list = CollectionsKt.emptyList();
			}
		} catch (Exception e) {
			Log.e("c", "walkDir Exception ", e);
			list = CollectionsKt.emptyList();
		}
		return list;
	}

	public WhatsAppJunk(String subPath) {
		Intrinsics.checkNotNullParameter(subPath, "subPath");
		this.directory = new File(rootDir + subPath);
	}

	/**
	 * Children go first because File.delete does not remove a non-empty directory; the boolean
	 * results of delete are not checked.
	 */
	public final void deleteRecursively(File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				Intrinsics.checkNotNullExpressionValue(child, "subFile");
				if (child.isDirectory()) {
					deleteRecursively(child);
				} else {
					child.delete();
				}
			}
		}
		file.delete();
	}

	// Sums sizes recursively, rounding each file up to whole blocks of blockSize
	public final long calculateSize(File file, long blockSize) {
		long dirSize;
		File[] files = file.listFiles();
		if (files != null) {
			dirSize = 0;
			for (File child : files) {
				// Uses the same block rounding as FolderSizeCalculator, so blockSize must be nonzero and a
				// 0-byte file counts nothing.
				dirSize += child.isDirectory() ? calculateSize(child, blockSize) : ((child.length() + blockSize - 1) / blockSize) * blockSize;
			}
		} else {
			dirSize = 0;
		}
		return dirSize;
	}
}
