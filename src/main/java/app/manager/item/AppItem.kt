package app.manager.item

import android.graphics.drawable.Drawable

/** Item shown in the app manager list; equality ignores the package name and the selection */
class AppItem(
    @JvmField val appIcon: Drawable,
    @JvmField val appName: String,
    @JvmField val appDate: String,
    @JvmField val appSize: String,
    packageName: String,
    /**
     * Whether the item is checked in the list
     */
    @JvmField var selected: Boolean = false
) {
    /**
     * The package name and selection are left out, so toggling selected keeps items equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppItem

        if (appIcon != other.appIcon) return false
        if (appName != other.appName) return false
        if (appDate != other.appDate) return false
        return appSize == other.appSize
    }

    /**
     * Uses the same fields as equals so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = appIcon.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appDate.hashCode()
        result = 31 * result + appSize.hashCode()
        return result
    }
}
