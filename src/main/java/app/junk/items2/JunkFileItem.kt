/*
 * Holds one junk file's icon, name, date and size for display, plus a mutable selected flag;
 * equals and hashCode compare only those four display fields.
 */
package app.junk.items2

import android.graphics.drawable.Drawable

class JunkFileItem(
    @JvmField val appIcon: Drawable,
    @JvmField val appName: String,
    val appDate: String,
    @JvmField val appSize: String,
    @JvmField var selected: Boolean
) {
    // selected is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match rather than an is-check, so an instance of a subclass never equals
        // a JunkFileItem.
        if (javaClass != other?.javaClass) return false

        other as JunkFileItem

        if (appIcon != other.appIcon) return false
        if (appName != other.appName) return false
        if (appDate != other.appDate) return false
        if (appSize != other.appSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals checks, so equal items always hash equal, and
        // toggling selected changes neither result.
        var result = appIcon.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appDate.hashCode()
        result = 31 * result + appSize.hashCode()
        return result
    }
}
