package junk.whatsapp;

import android.os.Environment;
import android.util.Log;

import storage.files.CleanableCategory;

import e0.r.b.g;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class for one folder under the WhatsApp media root. Subclasses pass the subpath.
 */
public abstract class WhatsAppJunk implements CleanableCategory {

	/**
	 * Evaluated once at class load, so every subclass shares this same prefix.
	 */
	public static final String rootDir = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/";
	public final File directory;

	/**
	 * Collects regular files only. Directories are descended into but never added themselves.
	 */
	public final List<File> walkFiles(File file) {
		List<File> list;
		try {
			File[] files = file.listFiles();
			if (files != null) {
				list = new ArrayList<>();
				for (File file2 : files) {
					if (file2.isDirectory()) {
						List<File> nestedFiles = walkFiles(file2);
						list.addAll(nestedFiles);
					} else {
						list.add(file2);
					}
				}
			} else {
				list = e0.n.e.a_4;
			}
		} catch (Exception e) {
			Log.e("c", "walkDir Exception ", e);
			list = e0.n.e.a_4;
		}
		return list;
	}

	public WhatsAppJunk(String str) {
		g.e(str, "subPath");
		this.directory = new File(rootDir + str);
	}

	public final void deleteRecursively(File file) {
		// Children go first because File.delete removes only empty directories. A failed child
		// delete goes unreported and also leaves the parent in place.
		File[] files = file.listFiles();
		if (files != null) {
			for (File file2 : files) {
				g.d(file2, "subFile");
				if (file2.isDirectory()) {
					deleteRecursively(file2);
				} else {
					file2.delete();
				}
			}
		}
		file.delete();
	}

	// Sums sizes recursively, rounding each file up to whole blocks of size j
	public final long calculateSize(File file, long j) {
		long dirSize;
		File[] files = file.listFiles();
		if (files != null) {
			dirSize = 0;
			for (File file2 : files) {
				// Uses the same block rounding as FolderSizeCalculator, so j must be nonzero and a
				// 0-byte file counts nothing.
				dirSize += file2.isDirectory() ? calculateSize(file2, j) : ((file2.length() + j - 1) / j) * j;
			}
		} else {
			dirSize = 0;
		}
		return dirSize;
	}
}
