/*
 * Holds one row of display data for a large file: an icon resource, title, date and size text,
 * plus a mutable selection flag.
 */
package app.largefiles

class LargeFileItem(
        @JvmField val iconRes: Int,
        @JvmField val title: String,
        @JvmField val date: String,
        @JvmField val filesSize: String,
        @JvmField var selected: Boolean = false
) {

    /**
     * Equality and hashCode use the four display fields but leave out selected, so toggling
     * selection keeps an item equal to its unselected copy and in the same hash bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as LargeFileItem

        if (iconRes != other.iconRes) return false
        if (title != other.title) return false
        if (date != other.date) return false
        if (filesSize != other.filesSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iconRes
        result = 31 * result + title.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + filesSize.hashCode()
        return result
    }
}
