/*
 * Suspending lambda, run in a coroutine scope, that reports whether the service is enabled, using
 * AppConfig's stored flag, which defaults to true. create builds a fresh instance bound to the
 * given continuation and keeps the scope. invoke creates one and runs its body at once with Unit.
 * The body returns the Boolean without ever suspending.
 */
package app.startup;

import app.data.AppConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telrinix.presentation.App$tryStartAppForegroundService$1$isServiceEnabled$1",
   f = "App.kt", l = {}, m = "invokeSuspend")
public final class ServiceEnabledCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object>
{
  public CoroutineScope scope;

  public ServiceEnabledCheck(Continuation completion)
  {
    // Arity 2: the scope and the continuation.
    super(2, completion);
  }

  @Override
  public final Continuation<Unit> create(Object scope, Continuation<?> completion)
  {
    ServiceEnabledCheck check = new ServiceEnabledCheck(completion);
    check.scope = (CoroutineScope)scope;

    return (Continuation<Unit>)(Continuation)check;
  }

  @Override
  public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion)
  {
    // Each call gets a fresh instance from create, so its scope field is never shared between
    // runs.
    return ((ServiceEnabledCheck) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    // ResultKt.throwOnFailure handles the incoming result first; the preference read itself does not suspend.
    ResultKt.throwOnFailure(result);
    // AppConfig.preferences must already be set; if it is null, NullPointerException is thrown
    // here.
    return AppConfig.INSTANCE.isServiceEnabled();
  }

}
