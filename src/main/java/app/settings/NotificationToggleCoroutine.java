package app.settings;

import app.data.AppConfig;

import c0.b.b.d.i.a.mq;

import e0.k;
import e0.r.a.p;

import f0.a.x;

/**
 * Returns the stored service-enabled flag. It never suspends.
 */
@e0.o.p.a.e(c = "com.telrinix.presentation.view.settings.SettingsFragment$initSwitchNotificationToggle$1$1",
        f = "SettingsFragment.kt",
        l = {}, m = "invokeSuspend")
public final class NotificationToggleCoroutine extends e0.o.p.a.h implements p<x, e0.o.e<? super Boolean>, Object> {
    public x scope;

    // Direct invoke path. It gives the same result as g.
    @Override
    public final Object e(x scope, e0.o.e<? super Boolean> completion) {
        e0.r.b.g.e(completion, "completion");
        completion.c();
        mq.c0(k.a);
        return AppConfig.INSTANCE.isServiceEnabled();
    }

    @Override
    public final Object g(Object result) {
        mq.c0(result);
        return AppConfig.INSTANCE.isServiceEnabled();
    }

    public NotificationToggleCoroutine(e0.o.e completion) {
        super(2, completion);
    }

    // Creates a fresh instance for each run and stores the given scope on it.
    @Override
    public final e0.o.e<k> a(Object scope, e0.o.e<?> completion) {
        e0.r.b.g.e(completion, "completion");
        NotificationToggleCoroutine coroutine = new NotificationToggleCoroutine(completion);
        coroutine.scope = (x) scope;
        return (e0.o.e<k>) (e0.o.e) coroutine;
    }
}
