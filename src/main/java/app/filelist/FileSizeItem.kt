package app.filelist

class FileSizeItem(@JvmField val kind: Int, @JvmField val count: Int, @JvmField val flags: Int, @JvmField val filesSize: String, @JvmField var selected: Boolean = false) {
  /**
   * Equality and hashCode cover kind, count, flags and filesSize but not selected, so toggling
   * selection leaves an item equal and hashed the same.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FileSizeItem

    if (kind != other.kind) return false
    if (count != other.count) return false
    if (flags != other.flags) return false
    if (filesSize != other.filesSize) return false
    return true
  }

  override fun hashCode(): Int {
    var result = kind
    result = 31 * result + count
    result = 31 * result + flags
    result = 31 * result + filesSize.hashCode()
    return result
  }

}
