package app.service;

import app.data.AppConfig;

import c0.b.b.d.i.a.mq;

import e0.k;
import e0.o.p.a.e;
import e0.o.p.a.h;
import e0.r.a.p;
import e0.r.b.g;

import f0.a.x;

/* compiled from: BootComplectedBroadcastReceiver.kt */
@e(c = "com.telrinix.presentation.common.receivers.BootComplectedBroadcastReceiver$onReceive$1$isServiceEnabled$1", f = "BootComplectedBroadcastReceiver.kt", l = {}, m = "invokeSuspend")
public final class BootCompletedCheck extends h implements p<x, e0.o.e<? super Boolean>, Object> {
    public x scope;

    // Both entry points return the flag as AppConfig holds it at call time.
    @Override
    public final Object g(Object result) {
        mq.c0(result);
        return AppConfig.INSTANCE.isServiceEnabled();
    }

    // The completion must be non-null; the result is read directly, without suspending.
    @Override
    public final Object e(x scope, e0.o.e<? super Boolean> completion) {
        g.e(completion, "completion");
        completion.c();
        mq.c0(k.a);
        return AppConfig.INSTANCE.isServiceEnabled();
    }

    public BootCompletedCheck(e0.o.e completion) {
        super(2, completion);
    }

    // Builds a fresh instance for each call and stores the given scope on it, so runs share no
    // state.
    @Override
    public final e0.o.e<k> a(Object scope, e0.o.e<?> completion) {
        g.e(completion, "completion");
        BootCompletedCheck check = new BootCompletedCheck(completion);
        check.scope = (x) scope;
        return (e0.o.e<k>) (e0.o.e) check;
    }
}
