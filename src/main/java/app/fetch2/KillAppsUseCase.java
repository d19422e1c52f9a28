/*
 * Only holds state. The two collaborators are fixed at construction, while doneState is public and
 * mutable, so code elsewhere decides when it is set; no behaviour lives here.
 */
package app.fetch2;

import app.done.ui.DoneState;
import app.domain.repository.AppRepository;
import app.fetch.AppListener;

/**
 * Pairs the AppListener that kills the apps with the AppRepository that stores them; doneState
 * starts null.
 */
public final class KillAppsUseCase
{
  public DoneState doneState;
  public final AppListener appKiller;
  public final AppRepository appRepository;

  public KillAppsUseCase(AppListener appKiller, AppRepository appRepository)
  {
    super();
    this.appKiller = appKiller;
    this.appRepository = appRepository;
  }
}
