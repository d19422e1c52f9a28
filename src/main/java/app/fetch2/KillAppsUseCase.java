package app.fetch2;

import app.done.ui.DoneState;
import app.domain.repository.AppRepository;
import app.fetch.AppListener;

/**
 * Unrelated to the ads SDK AdLoader. It pairs an AppListener with an AppRepository, and killResult
 * starts null.
 */
public final class AdLoader
{
  public DoneState killResult;
  public final AppListener appKiller;
  public final AppRepository appRepository;

  public AdLoader(AppListener appKiller, AppRepository appRepository)
  {
    super();
    this.appKiller = appKiller;
    this.appRepository = appRepository;
  }
}
