package app.tallarix

import app.fetch2.AnalysisType
import app.info.AppInfo
import app.result.AnalysisResult

/**
 * Loads the running apps for the CPU cooler, wrapped as success or failure.
 */
suspend fun CPUAnalyzeResultCoroutine(viewModel: TallaRixViewModel): AnalysisResult<List<AppInfo>> =
    viewModel.runningAppsUseCase.loadApps(AnalysisType.CPU_COOLER)
