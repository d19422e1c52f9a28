/*
 * Runs one quick scan for QuickScanViewModel. It publishes the used RAM percentage and clears the
 * UI state, then loads running apps on Dispatchers.Default and branches on the result. On success
 * the view model gets the app list and a count event. On a retry failure it asks for usage-stats
 * permission or defers the request, and on a dismiss failure it shows the scan result screen.
 * launchQuickScan starts all this as a coroutine on the view model itself.
 */
package app.quickscan

import androidx.lifecycle.Lifecycle
import app.domain.result.AnalysisFailure
import app.domain.result.AnalysisSuccess
import app.fetch2.AnalysisDismissException
import app.fetch2.AnalysisRetryException
import app.fetch2.AnalysisType
import ui.status.ClearEvent
import ui.status.CountEvent
import app.quickscan.adapter.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.Pair

class StartQuickScanLambda(@JvmField val viewModel: QuickScanViewModel) {
    suspend operator fun invoke() {
        // The percentage is computed off the main thread, and uiState is only touched once it has
        // been written.
        viewModel.usedRamPercent.value = withContext(Dispatchers.Default) {
            RamUsageCoroutine(this@StartQuickScanLambda, null).invokeSuspend(Unit) as Int
        }

        // ClearEvent goes out before the load starts, so observers drop the old list while the
        // apps are being fetched.
        viewModel.uiState.value = ClearEvent.INSTANCE as ui.status.DataResult<Nothing>
        when (val runningAppsResult =
            withContext(Dispatchers.Default) { viewModel.getRunningApps.loadApps(AnalysisType.QUICK_SCAN) }) {
            is AnalysisSuccess -> {
                // Each model is paired with an AppItem built from its icon and name, so the view
                // model keeps the source model beside the row shown; CountEvent receives only the
                // AppItems.
                val runningApps = runningAppsResult.data.map { model ->
                    Pair(AppItem(model.icon, model.appName), model)
                }.toMutableList()
                viewModel.runningApps = runningApps
                viewModel.uiState.value = CountEvent(runningApps.map { it.first })
            }
            is AnalysisFailure -> when (runningAppsResult.exception) {
                is AnalysisRetryException -> {
                    // The permission request is made only while the lifecycle is at least RESUMED;
                    // otherwise only pendingPermissionRequest is set.
                    if (viewModel.context.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        viewModel.requestUsageStatsPermission()
                    } else {
                        viewModel.pendingPermissionRequest = true
                    }
                }
                is AnalysisDismissException -> {
                    viewModel.showScanResult(false, true)
                }
            }
        }
    }
}

// Launches the scan on the view model's own scope, for the Java caller.
fun QuickScanViewModel.launchQuickScan() = launch { StartQuickScanLambda(this@launchQuickScan)() }
