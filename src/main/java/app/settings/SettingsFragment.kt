/*
 * Runs the settings screen. It makes the fragment's toolbar the activity's action bar, then loads
 * the notification switch and the language label from AppConfig in coroutines and fills a four-row
 * list whose clicks go to SettingsItemClickHandler. Coroutines run on the main thread under a job
 * owned by the fragment. AppConfig reads hop to Dispatchers.Default and back before any view is
 * touched. The remaining methods show the language picker, open the store page or share a store
 * link.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.data.AppConfig
import app.data.LanguageOption
import ui.view.StatusBarColorHelper
import app.presentation.settings.SettingsAdapter
import com.telrinix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class SettingsFragment : Fragment(R.layout.fragment_settings), CoroutineScope {

    /**
     * Parent of every coroutine this fragment launches, so cancelling its children stops them all
     * at once.
     */
    private val job = Job()

    private val settingsAdapter = SettingsAdapter()

    /**
     * Main plus job means launch bodies may touch views directly, while withContext moves only the
     * AppConfig reads off the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onDestroyView() {
        // Cancelling here stops any coroutine still suspended in withContext, so it never reaches
        // requireView after the view is gone; the job itself stays for a view made again.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        StatusBarColorHelper.setStatusBarColor(this@SettingsFragment, R.color.status_bar_color_splash)

        (requireActivity() as AppCompatActivity).run {
            // The toolbar gets an up arrow, and setCustomView(null) clears any custom action bar
            // view left on the shared activity.
            setSupportActionBar(findViewById(R.id.settings_toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setCustomView(null)
            requireView().findViewById<Toolbar>(R.id.settings_toolbar)
                    .setNavigationOnClickListener(SettingsBackClickListener(this@SettingsFragment))
        }

        launch {
            val serviceEnabled = withContext(Dispatchers.Default) { AppConfig.INSTANCE.isServiceEnabled() }
            // isChecked is set before the listener is attached, so restoring the stored value does
            // not run NotificationToggleLambda as if the user had flipped it.
            requireView().findViewById<SwitchCompat>(R.id.switch_notification_toggle).isChecked = serviceEnabled
            requireView().findViewById<SwitchCompat>(R.id.switch_notification_toggle)
                    .setOnCheckedChangeListener(NotificationSwitchListener(NotificationToggleLambda(this@SettingsFragment)))
        }

        // Runs alongside the switch load; neither coroutine waits for the other.
        launch { ShowSelectedLanguageCoroutine(this@SettingsFragment)() }

        requireView().findViewById<FrameLayout>(R.id.settings_lt_language)
                .setOnClickListener(LanguageClickListener(this@SettingsFragment))

        settingsAdapter.listener = SettingsItemClickHandler(this)

        requireView().findViewById<RecyclerView>(R.id.settings_items_rv).adapter = settingsAdapter

        // The rows are string resource ids, and this order is the order shown.
        val items = listOf(
                R.string.settings_item_privacy_policy,
                R.string.settings_item_share,
                R.string.settings_item_rate_us,
                R.string.settings_item_update
        )

        settingsAdapter.items = items
        // The whole list is redrawn after items is replaced.
        settingsAdapter.notifyDataSetChanged()
    }

    fun showChangeLanguageDialog() {
        val languageManager = AppConfig.INSTANCE
        // The dialog is built inside the coroutine because the preselected index needs a
        // suspending read of AppConfig first.
        launch {
            val languageDialog = AlertDialog.Builder(requireContext())
            languageDialog.setTitle(R.string.settings_item_language)

            val selectedItem = getCurrentLanguageIndex()
            languageDialog.setSingleChoiceItems(
                    R.array.settings_languages,
                    selectedItem,
                    LanguageSelectionListener(ShowLanguageDialogLambda(languageManager, this@SettingsFragment))
            )
            // A null listener leaves the cancel button to just dismiss the dialog.
            languageDialog.setNegativeButton(
                    R.string.settings_language_cancel,
                    null
            )
            languageDialog.create().show()
        }
    }

    internal suspend fun getCurrentLanguageIndex(): Int {
        val language = withContext(Dispatchers.Default) { AppConfig.INSTANCE.getLanguage() }
        // The indices must follow the order of R.array.settings_languages, e.g. Portuguese is the
        // second entry at 1. The when is an expression, so a new LanguageOption won't compile
        // until it is mapped.
        return when (language) {
            LanguageOption.English -> 0
            LanguageOption.Portuguese -> 1
            LanguageOption.Spanish -> 2
        }
    }

    /**
     * Reloads only the language label, for example after a new language is chosen.
     */
    fun loadSettingsState() {
        launch { ShowSelectedLanguageCoroutine(this@SettingsFragment)() }
    }

    fun openAppStore() {
        // A fragment with no context gets null here, and the method does nothing.
        val appPackageName = context?.packageName
        if (appPackageName != null) {
            try {
                val marketUri = Uri.parse("market://details?id=$appPackageName")
                val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
                // The market: scheme opens a store app; if no activity handles it, the https page
                // is tried next, and a second failure is only logged.
                startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                try {
                    val playStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    val playStoreIntent = Intent(Intent.ACTION_VIEW, playStoreUri)
                    startActivity(playStoreIntent)
                } catch (fallbackError: Exception) {
                    Log.e(SettingsFragment::class.java.simpleName, "Error: ${fallbackError.message}")
                }
            }
        }
    }

    fun shareApp() {
        // Any exception here, such as getString on a fragment that is not attached, is dropped
        // without logging.
        runCatching {
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(Intent.EXTRA_TEXT, "${getString(R.string.settings_share)}\nhttps://play.google.com/store/apps/details?id=com.telrinix")
            }
            startActivity(Intent.createChooser(share, getString(R.string.settings_select_app_for_share)))
        }
    }

}
