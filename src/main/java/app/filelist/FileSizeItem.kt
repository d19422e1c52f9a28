package app.filelist

class FileSizeItem(@JvmField val iconRes: Int, @JvmField val titleRes: Int, @JvmField val filesCount: Int, @JvmField val filesSize: String, @JvmField var selected: Boolean = false) {
  /**
   * Equality and hashCode cover iconRes, titleRes, filesCount and filesSize but not selected, so toggling
   * selection leaves an item equal and hashed the same.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FileSizeItem

    if (iconRes != other.iconRes) return false
    if (titleRes != other.titleRes) return false
    if (filesCount != other.filesCount) return false
    if (filesSize != other.filesSize) return false
    return true
  }

  override fun hashCode(): Int {
    var result = iconRes
    result = 31 * result + titleRes
    result = 31 * result + filesCount
    result = 31 * result + filesSize.hashCode()
    return result
  }

}
