/*
 * Shows the fragment's current language by name in its language TextView, read from the
 * settings_languages array.
 */
package app.settings

import android.widget.TextView
import app.ui.ids.ResourceIds
import com.telrinix.R

internal class ShowSelectedLanguageCoroutine(private val fragment: SettingsFragment) {
    suspend operator fun invoke() {
        val languages = fragment.resources.getStringArray(R.array.settings_languages)
        val view = fragment.requireView()
            .findViewById<TextView>(ResourceIds.settings_tv_lang)
        // This index must fall within the array's bounds, or the lookup below throws.
        val index = fragment.getCurrentLanguageIndex()

        view.setText(languages[index])
    }
}
