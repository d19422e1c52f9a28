package app.startup;

import c0.b.b.d.i.a.mq;

import app.data.AppConfig;

import e0.r.a.p;

import f0.a.x;

/**
 * Coroutine body that resolves to true when no preference for the service was ever stored.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.App$tryStartAppForegroundService$1$isServiceEnabled$1",
   f = "App.kt", l = {}, m = "invokeSuspend")
public final class ServiceEnabledCheck extends e0.o.p.a.h implements p<x, e0.o.e<? super Boolean>, Object>
{
  public x scope;

  public ServiceEnabledCheck(e0.o.e completion)
  {
    super(2, completion);
  }

  @Override
  public final e0.o.e<e0.k> a(Object scope, e0.o.e<?> completion)
  {
    // Each invocation gets a fresh instance holding its own scope.
    ServiceEnabledCheck check = new ServiceEnabledCheck(completion);
    check.scope = (x)scope;

    return (e0.o.e<e0.k>)(e0.o.e)check;
  }

  @Override
  public final Object e(x scope, e0.o.e<? super Boolean> completion)
  {
    return ((ServiceEnabledCheck)a(scope, completion)).g(e0.k.a);
  }

  @Override
  public final Object g(Object result)
  {
    // mq.c0 handles the incoming result first; the preference read itself does not suspend.
    mq.c0(result);
    return AppConfig.INSTANCE.isServiceEnabled();
  }

}
