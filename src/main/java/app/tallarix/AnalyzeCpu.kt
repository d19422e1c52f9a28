/*
 * Runs one CPU analysis pass. It posts ClearEvent, reads the temperature and then loads the
 * running apps, each in its own IO block, and routes the result. Apps found fill runningApps and
 * post a CountEvent of AppItems, and an empty list or a dismissal calls showResult. A retry
 * failure asks for usage access at once or sets pendingPermissionRequest, which
 * TallaRixFragment.onResume acts on later.
 */
package app.tallarix

import androidx.lifecycle.Lifecycle
import app.fetch2.AnalysisDismissException
import app.fetch2.AnalysisRetryException
import app.domain.result.AnalysisFailure
import app.domain.result.AnalysisSuccess
import app.ui.tallarix.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.status.ClearEvent
import ui.status.CountEvent
import ui.status.DataResult

/**
 * Clears the UI first, then reads the temperature and the app list on the IO dispatcher, and
 * applies the results on the caller's context.
 */
suspend fun analyzeCpu(viewModel: TallaRixViewModel) {
        // Assigning value calls LiveData.setValue, which is allowed only on the main thread, so
        // the caller must run on main.
        viewModel.uiState.value = ClearEvent.INSTANCE as DataResult<Nothing>
        viewModel.temperature.value = withContext(Dispatchers.IO) {
            readCpuTemperature(viewModel)
        }
        // Starts only after the temperature read has returned, so the two IO reads never overlap.
        val result = withContext(Dispatchers.IO) {
            loadRunningApps(viewModel)
        }
        // A failure whose exception is of any other type matches neither inner branch, so nothing
        // follows the ClearEvent.
        when (result) {
            is AnalysisSuccess -> {
                if (result.data.isNotEmpty()) {
                    // Each item pairs its UI state with its source AppInfo. runningApps keeps
                    // both, and the UI event gets only the states.
                    val list = result.data.map { AppItem(it.icon, it.appName) to it }.toMutableList()
                    viewModel.runningApps = list
                    viewModel.uiState.value = CountEvent(list.map { it.first })
                } else {
                    // An empty list gets the same result as a dismissed analysis.
                    viewModel.showResult(isLoading = false, isPermission = true, isInterAds = false)
                }
            }
            is AnalysisFailure -> when (result.exception) {
                is AnalysisRetryException -> {
                    // Only ask for the permission while the screen is visible; otherwise defer it.
                    if (viewModel.context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        viewModel.requestUsageStatsPermission()
                    } else {
                        viewModel.pendingPermissionRequest = true
                    }
                }
                is AnalysisDismissException -> viewModel.showResult(isLoading = false, isPermission = true, isInterAds = false)
            }
        }
    }
