/*
 * Hands the outcome of an app-list load to a coroutine continuation. Each outcome method resumes
 * it once, with an AnalysisSuccess of apps or an AnalysisFailure. The attempt count lives on the
 * AppListLoader, so callbacks built on one loader share it.
 */
package app.fetch2;

import app.apps.AppDataSource;
import app.apps.Criteria;
import app.apps.CriteriaBuilder;
import app.domain.result.AnalysisFailure;
import app.domain.result.AnalysisSuccess;
import app.info.AppInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class AppListCallback
{
  public final AnalysisType analysisType;
  public final Continuation continuation;
  public final AppListLoader useCase;

  public AppListCallback(
      final Continuation continuation,
      final AppListLoader useCase,
      final AnalysisType analysisType,
      Function0<?> function)
  {
    super();
    this.continuation = continuation;
    this.useCase = useCase;
    this.analysisType = analysisType;
  }

  public final void emitApps(List<AppInfo> apps)
  {
    this.continuation.resumeWith(new AnalysisSuccess<>(apps));
  }

  public final void onUsageAccessMissing()
  {
    AppListLoader useCase = this.useCase;
    // Pre-increment: the first call makes attempts 1 and fails with AnalysisRetryException. From
    // the second call on, the full app list is emitted instead.
    int attempts = ++useCase.attempts;
    if (attempts > 1)
    {
      this.emitAllApps();
    }
    else
    {
      this.failWithRetry();
    }
  }

  private void emitAllApps()
  {
    // A default Criteria from an empty builder. appFetcher must be an AppDataSource, or the cast
    // throws ClassCastException.
    Criteria criteria = new CriteriaBuilder().build();
    this.emitApps(((AppDataSource) this.useCase.appFetcher).queryApps(criteria));
  }

  private void failWithRetry()
  {
    this.continuation.resumeWith(new AnalysisFailure(new AnalysisRetryException()));
  }
}
