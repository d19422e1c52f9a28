/*
 * Coroutine body that reports whether the service is enabled by returning
 * AppConfig.INSTANCE.isServiceEnabled(), with no suspension point. create makes a fresh instance
 * bound to the given completion and stores the scope. invokeSuspend rethrows a failed incoming
 * result and otherwise returns the flag.
 */
package app.service;

import app.data.AppConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: BootComplectedBroadcastReceiver.kt */
@DebugMetadata(c = "com.telrinix.presentation.common.receivers.BootComplectedBroadcastReceiver$onReceive$1$isServiceEnabled$1", f = "BootComplectedBroadcastReceiver.kt", l = {}, m = "invokeSuspend")
public final class BootCompletedCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // Set by create; the body never reads it.
    public CoroutineScope scope;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown here before the flag is read.
        ResultKt.throwOnFailure(result);
        return AppConfig.INSTANCE.isServiceEnabled();
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        // invoke skips create and invokeSuspend and returns the flag directly; the scope argument
        // is unused and only the completion's context is read.
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return AppConfig.INSTANCE.isServiceEnabled();
    }

    public BootCompletedCheck(Continuation completion) {
        // Arity 2 matches Function2's scope and continuation parameters.
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        BootCompletedCheck check = new BootCompletedCheck(completion);
        check.scope = (CoroutineScope) scope;
        // The double cast retypes the instance as Continuation<Unit>, the return type create
        // requires.
        return (Continuation<Unit>) (Continuation) check;
    }
}
