/*
 * Runs the battery analysis of the apps away from the main thread and turns its result into
 * view-model state. invoke clears permissionEvent, runs BatteryAnalyzeResultCoroutine on
 * Dispatchers.IO, then on success stores the loaded apps and posts their items to permissionEvent
 * and selectionEvent. On failure it either asks for usage permission, sets shouldRefresh, or shows
 * the result screen, depending on the exception type. After either branch it posts the number of
 * checked items, and launchAnalysis starts all of this in the view model's scope.
 */
package app.battery

import androidx.lifecycle.Lifecycle
import app.fetch2.AnalysisDismissException
import app.fetch2.AnalysisRetryException
import app.domain.result.AnalysisFailure
import app.domain.result.AnalysisSuccess
import ui.status.ClearEvent
import ui.status.CountEvent
import ui.status.DataResult
import app.battery.apps.BatteryAppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.Pair

/**
 * Analyzes the apps for the battery report and publishes the items and the checked count
 */
class BatteryAnalyzeAppsCoroutine(val viewModel: BatteryReportViewModel) {
    suspend operator fun invoke() {
        viewModel.permissionEvent.setValue(ClearEvent.INSTANCE as DataResult<Nothing>)
        val result = withContext(Dispatchers.IO) {
            BatteryAnalyzeResultCoroutine(this@BatteryAnalyzeAppsCoroutine)()
        }

        when (result) {
            is AnalysisSuccess -> {
                val runningApps = result.data
                // Each pair keeps the list item built from icon and name together with its source
                // AppInfo, in the loaded order.
                viewModel.apps = runningApps.map { Pair(BatteryAppItem(it.icon, it.appName), it) }.toList()
                viewModel.permissionEvent.setValue(CountEvent(viewModel.apps.map { it.first }))
                viewModel.selectionEvent.setValue(CountEvent(viewModel.apps.map { it.first }))
                runningApps.size
            }
            is AnalysisFailure -> when (result.exception) {
                /** Requests only while the screen is resumed, otherwise marks it for later */
                is AnalysisRetryException -> {
                    if (viewModel.fragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        viewModel.requestUsagePermission()
                    } else {
                        viewModel.shouldRefresh = true
                    }
                }
                is AnalysisDismissException -> {
                    viewModel.showResult(0, false,
                        true,
                        false
                    )
                }
                else -> Unit
            }
        }
        // On failure viewModel.apps still holds the previous list, so this posts the earlier
        // checked count; for example, 5 stored items with 2 checked posts 2.
        viewModel.countEvent.setValue(CountEvent(viewModel.apps.filter { it.first.checked }.size))
    }
}

/**
 * Launches the analysis in the view model's scope
 */
fun BatteryReportViewModel.launchAnalysis() = launch { BatteryAnalyzeAppsCoroutine(this@launchAnalysis)() }
