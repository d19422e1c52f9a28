/*
 * Enumerates the file categories used as the type of AppFileWrapper and FileWrapper, including
 * APK, UNKNOWN and EMPTY.
 */
package storage.files;

public enum FileType {

	IMAGE,
	VIDEO,
	DOCUMENT,
	AUDIO,
	VOICE,
	APK,
	UNKNOWN,
	EMPTY;

	FileType() {
	}
}
