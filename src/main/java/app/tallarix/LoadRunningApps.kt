/*
 * Fetches running apps for CPU cooler analysis via the view model's use case.
 */
package app.tallarix

import app.fetch2.AnalysisType
import app.info.AppInfo
import app.domain.result.AnalysisResult

suspend fun loadRunningApps(viewModel: TallaRixViewModel): AnalysisResult<MutableList<AppInfo>> =
    viewModel.runningAppsUseCase.loadApps(AnalysisType.CPU_COOLER)
