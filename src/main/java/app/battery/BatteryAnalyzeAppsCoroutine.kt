package app.battery

import androidx.lifecycle.Lifecycle
import app.fetch2.AnalysisDismissException
import app.fetch2.AnalysisRetryException
import com.app.domain.result.AnalysisFailure
import com.app.domain.result.AnalysisSuccess
import com.app.presentation.divider.event.ClearEvent
import com.app.presentation.divider.event.CountEvent
import app.battery.apps.BatteryAppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Analyzes the apps for the battery report and publishes the items and the checked count
 */
class BatteryAnalyzeAppsCoroutine(val viewModel: BatteryReportViewModel) {
    suspend operator fun invoke() {
        // Clears the previous event before the analysis starts.
        viewModel.permissionEvent.f(ClearEvent)
        val result = withContext(Dispatchers.IO) {
            BatteryAnalyzeResultCoroutine(this@BatteryAnalyzeAppsCoroutine)()
        }

        when (result) {
            is AnalysisSuccess -> {
                val runningApps = result.data
                // Each list item keeps its AppInfo as the second value of the pair.
                viewModel.apps = runningApps.map { BatteryAppItem(it.icon, it.appName) to it }.toList()
                viewModel.permissionEvent.f(CountEvent(viewModel.apps.map { it.first }))
                runningApps.size
            }
            is AnalysisFailure -> when (result.exception) {
                /** Requests only while the screen is resumed, otherwise marks it for later */
                is AnalysisRetryException -> {
                    // RESUMED is the highest lifecycle state, so this means the screen is
                    // currently resumed.
                    if (viewModel.context.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        viewModel.requestUsagePermission()
                    } else {
                        // The permission request is deferred through this flag until later.
                        viewModel.shouldRefresh = true
                    }
                }
                is AnalysisDismissException -> {
                    // Shows a failure result with a count of zero.
                    viewModel.showResult(0, false,
                        isFailure = true,
                        disableResults = false
                    )
                }
                else -> Unit
            }
        }
        // Runs for every outcome. On failure apps is not reassigned, so the count comes from the
        // previous list.
        viewModel.countEvent.f(CountEvent(viewModel.apps.filter { it.first.checked }.size))
    }
}
