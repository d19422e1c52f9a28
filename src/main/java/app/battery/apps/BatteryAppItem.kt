package app.battery.apps

import android.graphics.drawable.Drawable

data class BatteryAppItem(
        val appIcon: Drawable,
        val appName: String,
        @JvmField var checked: Boolean = true
) {

    // The checked state is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BatteryAppItem

        // Unless the Drawable subclass overrides equals, icons match only when they are the same
        // instance, so reloaded icons make items unequal.
        if (appIcon != other.appIcon) return false
        if (appName != other.appName) return false

        return true
    }

    // Built from the same fields as equals, so equal items hash alike.
    override fun hashCode(): Int = 31 * appIcon.hashCode() + appName.hashCode()
}
