package app.fetch2

import app.apps.AppDataSource
import app.apps.Criteria
import app.apps.CriteriaBuilder
import app.fetch.AppFetcher
import app.info.AppInfo
import app.repository.AppRepository
import app.result.AnalysisFailure
import app.result.AnalysisResult
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

class AppListLoader(
    @JvmField val appFetcher: AppFetcher,
    @JvmField val appRepository: AppRepository
) {
    @JvmField
    var attempts: Int = 0

    suspend fun loadApps(forAnalysis: AnalysisType): AnalysisResult<MutableList<AppInfo>> {
        return when (forAnalysis) {
            AnalysisType.USAGE -> fetchIfStale(forAnalysis) { appRepository.getLastExecutedUsageDate() }
            AnalysisType.WIPE_DATA -> fetchIfStale(forAnalysis) { appRepository.getLastExecutedWipeDataDate() }
            AnalysisType.TRACKER -> fetchIfStale(forAnalysis) { appRepository.getLastExecutedTrackerDate() }
            // The current time makes the difference near zero, so permissions requests resolve as
            // a dismissal.
            AnalysisType.PERMISSIONS -> fetchIfStale(forAnalysis) { Date() }
        }
    }

    suspend fun fetchIfStale(
        forType: AnalysisType,
        lastExecuted: () -> Date
    ): AnalysisResult<MutableList<AppInfo>> = suspendCoroutine { continuation ->
        val listener = AppListCallback(continuation, this, forType, lastExecuted)
        // abs() counts a last-run date in the future as recent too: -600000 ms (ten minutes ahead)
        // is dismissed just like +600000 ms.
        val diff = System.currentTimeMillis() - lastExecuted.invoke().time
        // Rescan only when the last run is at least 30 minutes old
        val tooShort = abs(diff) < 1800000L
        if (tooShort) {
            // A recent run resumes at once with a failure and queries nothing.
            continuation.resume(AnalysisFailure(AnalysisDismissException()))
        } else {
            val criteria: Criteria = CriteriaBuilder().apply { useUsageStats = true }.build()
            val dataSource = appFetcher as AppDataSource
            if (criteria.notifyListener) {
                dataSource.queryApps(criteria, listener)
            } else {
                dataSource.query(criteria)
            }
        }
    }
}
