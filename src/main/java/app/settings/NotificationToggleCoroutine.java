/*
 * Coroutine body that reads from AppConfig whether the service is enabled and returns that as a
 * Boolean. create makes a new instance tied to the given scope and completion. invokeSuspend
 * checks the resumed result, then returns the flag. invoke returns the same flag directly.
 */
package app.settings;

import app.data.AppConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telrinix.presentation.view.settings.SettingsFragment$initSwitchNotificationToggle$1$1",
        f = "SettingsFragment.kt",
        l = {}, m = "invokeSuspend")
public final class NotificationToggleCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // Set by create to the scope the coroutine is started in.
    public CoroutineScope scope;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return AppConfig.INSTANCE.isServiceEnabled();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the flag is read.
        ResultKt.throwOnFailure(result);
        return AppConfig.INSTANCE.isServiceEnabled();
    }

    public NotificationToggleCoroutine(Continuation completion) {
        // Arity 2 matches the two parameters of Function2.
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        NotificationToggleCoroutine coroutine = new NotificationToggleCoroutine(completion);
        // The untyped scope argument is cast and kept, so it must be a CoroutineScope.
        coroutine.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
