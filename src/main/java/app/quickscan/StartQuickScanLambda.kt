package app.quickscan

import androidx.lifecycle.Lifecycle
import app.core.domain.result.AnalysisFailure
import app.core.domain.result.AnalysisSuccess
import app.fetch2.AnalysisDismissException
import app.fetch2.AnalysisRetryException
import app.fetch2.AnalysisType
import app.core.presentation.common.event.ClearEvent
import app.core.presentation.common.event.CountEvent
import app.quickscan.adapter.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartQuickScanLambda(private val viewModel: QuickScanViewModel) {
    suspend operator fun invoke() {
        viewModel.usedRamPercent.value = withContext(Dispatchers.Default) {
            val ramUsedPercent = ViewModelRamResolver.resolveUsedRamPercent(viewModel.context)
            return@withContext ramUsedPercent
        }

        // Reset before loading, so observers see ClearEvent during the load and a fresh CountEvent
        // only on success.
        viewModel.noPermissionEvent.value = ClearEvent
        when (val runningAppsResult =
            withContext(Dispatchers.Default) { viewModel.getRunningApps.loadApps(AnalysisType.QUICK_SCAN) }) {
            is AnalysisSuccess -> {
                val runningApps = runningAppsResult.data.map { model ->
                    AppItem(model.icon, model.appName) to model
                }.toMutableList()
                // Each AppItem stays paired with its source model here; the event carries only the
                // AppItems.
                viewModel.runningApps = runningApps
                viewModel.noPermissionEvent.value = CountEvent(runningApps.map { it.first })
            }
            is AnalysisFailure -> when (runningAppsResult.error) {
                is AnalysisRetryException -> {
                    // The permission request is made only while the lifecycle is at least RESUMED;
                    // otherwise only scanStarted is set.
                    if (viewModel.context.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        viewModel.requestUsageStatsPermission()
                    } else {
                        viewModel.scanStarted = true
                    }
                }
                is AnalysisDismissException -> {
                    viewModel.showScanResult(false, true)
                }
            }
        }
    }
}
