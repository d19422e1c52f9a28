/*
 * Keeps the CPU cooler screen's state and turns its actions into repository writes and router
 * calls. startAnalysis clears uiState and launches the analysis as a child of job. coolDown saves
 * runningApps and the run date, then opens the result through showResult, which uses temperature
 * or falls back to the hardware repository. coolDown saves whatever runningApps holds at that
 * moment, so the list must be filled first. Every router call casts to AppNavigator, so any other
 * Navigator throws ClassCastException.
 */
package app.tallarix

import android.app.Application
import app.data.AppConfig
import app.data.HardwareRepository
import app.fetch2.AppListLoader
import app.info.AppInfo
import app.navigation.AppNavigator
import app.navigation.Navigator
import app.ui.tallarix.AppItem
import com.telrinix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.status.ClearEvent
import ui.status.DataResult
import ui.status.ErrorEvent
import ui.status.EventLiveData
import unnamed.DispatchLambda
import java.util.Date
import kotlin.coroutines.CoroutineContext

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * View model for the CPU cooler screen: the temperature read, the running apps and the analysis
 * state. It is also the coroutine scope for the analysis it launches.
 */
class TallaRixViewModel(
    @JvmField val context: TallaRixFragment,
    @JvmField val router: Navigator,
    @JvmField val runningAppsUseCase: AppListLoader,
    @JvmField val hardwareRepository: HardwareRepository,
    @JvmField val appRepository: AppConfig,
    application: Application
) : AndroidViewModel(application), CoroutineScope {
    /**
     * Parent of every coroutine this scope launches; cancelling it stops them all.
     */
    @JvmField val job = Job()
    /**
     * Rebuilt on each read, so launch always runs on the main thread under job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Holds ClearEvent when an analysis starts and ErrorEvent when usage access is needed; its
     * isLoading gates startAnalysis.
     */
    @JvmField val uiState = EventLiveData<List<AppItem>>()
    /**
     * Null until a value is posted; until then showResult reads the temperature from
     * hardwareRepository.
     */
    @JvmField val temperature = MutableLiveData<Int>()
    /**
     * Each entry pairs a list item with the app it shows.
     */
    @JvmField var runningApps: MutableList<Pair<AppItem, AppInfo>> = mutableListOf()
    /**
     * Set when usage access was missing while the screen was not resumed; the screen asks on its
     * next resume.
     */
    @JvmField var pendingPermissionRequest = false

    /**
     * Does nothing while an analysis is loading. ClearEvent is set before the launch, so a second
     * call before the coroutine runs starts nothing.
     */
    fun startAnalysis() {
        if (!uiState.isLoading) {
            uiState.value = ClearEvent.INSTANCE as DataResult<Nothing>
            launch { analyzeCpu(this@TallaRixViewModel) }
        }
    }

    /**
     * Posts the permission event, then explains usage access. Giving it opens the settings;
     * cancelling runs the analysis again, which lists the apps without usage stats.
     */
    fun requestUsageStatsPermission() {
        // The Exception is only carried by the event and is never thrown.
        uiState.value = ErrorEvent(Exception("onNeedPackageUsageStatsPermission")) as DataResult<Nothing>
        // The app name fills the format argument of the explanation text.
        val text = context.getString(R.string.explanation_usage_access_cpu_cooler, context.getString(R.string.app_name))
        (router as AppNavigator).showPermissionExplanation(text, DispatchLambda(2, this), DispatchLambda(3, this))
    }

    /**
     * Stores the running apps for the result screen to stop, records the run date and opens it.
     */
    fun coolDown() {
        // Only the AppInfo half of each pair is stored; an empty list stores an empty list.
        appRepository.setCachedApps(runningApps.map { it.second })
        appRepository.setCpuCoolerLastExecutedDate(Date())
        showResult(isLoading = true, isPermission = true, isInterAds = true)
    }

    /**
     * Opens the result screen in the CPU cooler colours; it counts the temperature down from the
     * one read here. The flags go on as the loading, permission and interstitial flags.
     */
    fun showResult(isLoading: Boolean, isPermission: Boolean, isInterAds: Boolean) {
        // With temperature at 45 the text is formatted with 45; with no value posted, the
        // repository is read at this moment.
        val text = context.getString(R.string.done_cpu_cooler_arg, temperature.value ?: hardwareRepository.cpuTemperature)
        (router as AppNavigator).openResultScreen(R.color.status_bar_color_cpu_cooler, R.drawable.background_home, R.color.home_gradient_start_color, text, isLoading, isPermission, true, isInterAds)
    }
}
