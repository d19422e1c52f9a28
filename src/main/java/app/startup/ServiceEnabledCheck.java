package app.startup;

import c0.b.b.d.i.a.mq;

import app.data.AppConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that resolves to true when no preference for the service was ever stored.
 */
@DebugMetadata(c = "com.telrinix.presentation.App$tryStartAppForegroundService$1$isServiceEnabled$1",
   f = "App.kt", l = {}, m = "invokeSuspend")
public final class ServiceEnabledCheck extends e0.o.p.a.h implements Function2<CoroutineScope, Continuation<? super Boolean>, Object>
{
  public CoroutineScope scope;

  public ServiceEnabledCheck(Continuation completion)
  {
    super(2, completion);
  }

  @Override
  public final Continuation<Unit> a(Object scope, Continuation<?> completion)
  {
    // Each invocation gets a fresh instance holding its own scope.
    ServiceEnabledCheck check = new ServiceEnabledCheck(completion);
    check.scope = (CoroutineScope)scope;

    return (Continuation<Unit>)(Continuation)check;
  }

  @Override
  public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion)
  {
    return ((ServiceEnabledCheck)a(scope, completion)).g(Unit.INSTANCE);
  }

  @Override
  public final Object g(Object result)
  {
    // mq.c0 handles the incoming result first; the preference read itself does not suspend.
    mq.c0(result);
    return AppConfig.INSTANCE.isServiceEnabled();
  }

}
