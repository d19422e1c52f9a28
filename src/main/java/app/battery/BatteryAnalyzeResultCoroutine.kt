package app.battery

import app.info.AppInfo
import app.fetch2.AnalysisType
import app.domain.result.AnalysisResult

/**
 * Runs the battery analysis of the apps through the view model
 */
class BatteryAnalyzeResultCoroutine(private val owner: BatteryAnalyzeAppsCoroutine) {
    suspend operator fun invoke(): AnalysisResult<MutableList<AppInfo>> {
        // Uses the battery analysis type. The caller runs this on the IO dispatcher.
        return owner.viewModel.getRunningApps.loadApps(AnalysisType.BATTERY)
    }
}
