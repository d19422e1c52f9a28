/*
 * Keeps the state of the suspending AppListLoader.loadApps between suspensions. label records
 * where to resume, apps and appList hold values across suspension points, and result receives the
 * value the awaited call produced. invokeSuspend stores that value and calls loadApps again with
 * this object.
 */
package app.fetch2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of the suspending {@link AppListLoader#loadApps}.
 */
@DebugMetadata(c = "com.telrinix.domain.usecase.GetRunningAppsUseCase", f = "GetRunningAppsUseCase.kt", l = {23, 24, 25, 26},
  m = "execute")
public final class GetRunningAppsContinuation extends ContinuationImpl
{
  public Object apps;
  public Object appList;
  public Object result;
  public int label;
  public final AppListLoader useCase;

  public GetRunningAppsContinuation(final AppListLoader useCase, final Continuation completion)
  {
    super(completion);
    this.useCase = useCase;
  }

  @Override
  public final Object invokeSuspend(Object obj)
  {
    this.result = obj;
    // OR with 0x80000000 sets only the top bit and leaves the resume point in the lower bits;
    // label 2 becomes 0x80000002.
    this.label |= 0x80000000;
    return this.useCase.loadApps(null, this);
  }
}
