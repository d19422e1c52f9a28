package app.fetch2;

import app.apps.AppDataSource;
import app.apps.Criteria;
import app.apps.CriteriaBuilder;
import app.domain.result.AnalysisFailure;
import app.domain.result.AnalysisSuccess;
import app.info.AppInfo;

import java.util.List;

public final class AppListCallback
{
  public final AnalysisType callback;
  public final e0.o.e continuation;
  public final AppListLoader useCase;

  public AppListCallback(
      final e0.o.e continuation,
      final AppListLoader useCase,
      final AnalysisType callback,
      e0.r.a.a function)
  {
    super();
    this.continuation = continuation;
    this.useCase = useCase;
    this.callback = callback;
  }

  public final void emitApps(List<AppInfo> apps)
  {
    this.continuation.d(new AnalysisSuccess<>(apps));
  }

  public final void loadApps()
  {
    AppListLoader useCase = this.useCase;
    // The counter lives on the shared loader and is not reset here. Going 0→1 fails with
    // AnalysisRetryException, and 1→2 or any later step emits the app list.
    int attempts = ++useCase.attempts;
    if (attempts > 1)
    {
      this.handleOnAllAppsLoad();
    }
    else
    {
      this.dismissOrResume();
    }
  }

  private void handleOnAllAppsLoad()
  {
    CriteriaBuilder builder = new CriteriaBuilder();
    // Broadcast apps are left out of the emitted list.
    builder.includingBroadcastApps = false;
    Criteria criteria = builder.build();
    // appFetcher must be an AppDataSource, or this cast throws.
    this.emitApps(((AppDataSource) this.useCase.appFetcher).queryApps(criteria));
  }

  private void dismissOrResume()
  {
    e0.o.e er = this.continuation;
    er.d(new AnalysisFailure(new AnalysisRetryException()));
  }
}
