package app.fetch2

import app.apps.AppDataSource
import app.apps.Criteria
import app.apps.CriteriaBuilder
import app.fetch.AppFetcher
import app.info.AppInfo
import app.domain.repository.AppRepository
import app.domain.result.AnalysisFailure
import app.domain.result.AnalysisResult
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import unnamed.LastExecutedDateProvider

class AppListLoader(
    @JvmField val appFetcher: AppFetcher,
    @JvmField val appRepository: AppRepository
) {
    @JvmField
    var attempts: Int = 0

    suspend fun loadApps(forAnalysis: AnalysisType): AnalysisResult<MutableList<AppInfo>> {
        return when (forAnalysis) {
            AnalysisType.BATTERY -> fetchIfStale(forAnalysis, LastExecutedDateProvider(0, this))
            AnalysisType.CPU_COOLER -> fetchIfStale(forAnalysis, LastExecutedDateProvider(1, this))
            AnalysisType.QUICK_SCAN -> fetchIfStale(forAnalysis, LastExecutedDateProvider(2, this))
            // The current time makes the difference near zero, so charging requests resolve as
            // a dismissal.
            AnalysisType.CHARGING -> fetchIfStale(forAnalysis, CurrentDateSupplier.INSTANCE)
        }
    }

    suspend fun fetchIfStale(
        forType: AnalysisType,
        lastExecuted: () -> Date
    ): AnalysisResult<MutableList<AppInfo>> = suspendCoroutine { continuation ->
        val listener = AppListCallback(continuation, this, forType, lastExecuted)
        // abs() counts a last-run date in the future as recent too: -600000 ms (ten minutes ahead)
        // is dismissed just like +600000 ms.
        // The last run is read before the clock, so the fallback of exactly 30 minutes ago is stale.
        val diff = lastExecuted.invoke().time.let { System.currentTimeMillis() - it }
        // Rescan only when the last run is at least 30 minutes old
        val tooShort = abs(diff) < 1800000L
        if (tooShort) {
            // A recent run resumes at once with a failure and queries nothing.
            continuation.resume(AnalysisFailure(AnalysisDismissException()))
        } else {
            val criteria: Criteria = CriteriaBuilder().apply { useUsageStats = true }.build()
            val dataSource = appFetcher as AppDataSource
            if (criteria.useUsageStats) {
                dataSource.queryUsageApps(criteria, listener)
            } else {
                dataSource.queryApps(criteria)
            }
        }
    }
}
