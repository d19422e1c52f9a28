/*
 * Coroutine body that kills background processes for each app cached under KEY_APPS in AppConfig,
 * reporting progress through the use case's DoneState. It reads the cached list twice, once for
 * the total and once to iterate. For each app it logs before and after, asks ActivityManager to
 * kill that package's background processes when an activity is available, and fires
 * launchAppKilled with the total. After the loop it fires launchAllAppsKilled. create and invoke
 * follow the SuspendLambda pattern and build a fresh instance for each start.
 */
package app.done.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.util.Log;

import app.info.AppInfo;
import app.apps.AppDataSource;
import app.fetch2.KillAppsUseCase;
import app.data.AppConfig;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telrinix.presentation.view.done.DoneFragment$onViewCreated$3$2", f = "DoneFragment.kt", l = {}, m = "invokeSuspend")
public final class KillAppsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope coroutineScope;
    public final DoneFragment fragment;

    public KillAppsJob(DoneFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        KillAppsJob killAppsJob = new KillAppsJob(fragment, completion);
        killAppsJob.coroutineScope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) killAppsJob;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((KillAppsJob) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so this is its only resume check.
        ResultKt.throwOnFailure(result);
        KillAppsUseCase killAppsUseCase = fragment.getKillAppsUseCase();
        AppConfig appConfig = (AppConfig) killAppsUseCase.appRepository;
        if (appConfig == null) {
            throw null;
        }
        // The list comes from the static AppConfig.cache; the appConfig instance is only checked
        // for null. A missing entry counts as an empty list of size 0.
        List list = (List) AppConfig.cache.get("KEY_APPS");
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // size is the total passed to every launchAppKilled call. With three cached apps, each of
        // the three calls receives 3.
        int size = list.size();
        AppConfig configForApps = (AppConfig) killAppsUseCase.appRepository;
        if (configForApps == null) {
            throw null;
        }
        List<AppInfo> apps = (List) AppConfig.cache.get("KEY_APPS");
        if (apps == null) {
            apps = CollectionsKt.emptyList();
        }
        for (AppInfo appInfo : apps) {
            AppDataSource appDataSource = (AppDataSource) killAppsUseCase.appKiller;
            if (appDataSource == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(appInfo, "app");
            Log.wtf("a", "RAM before kill app: " + appInfo.packageName);
            Activity activity = appDataSource.getActivity();
            // With no activity the kill is skipped, but both log lines and the per-app progress
            // call still run.
            ActivityManager activityManager = (ActivityManager) (activity != null ? activity.getSystemService("activity") : null);
            if (activityManager != null) {
                activityManager.killBackgroundProcesses(appInfo.packageName);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("RAM after kill app: ");
            sb.append(appInfo.packageName);
            Log.wtf("a", sb.toString());
            DoneState doneState = killAppsUseCase.doneState;
            if (doneState != null) {
                Intrinsics.checkNotNullParameter(appInfo, "app");
                DoneAppKilledCoroutineKt.launchAppKilled(doneState, size);
            }
        }
        // Runs even for an empty list, so the all-done step still happens when nothing was killed.
        DoneState doneState = killAppsUseCase.doneState;
        if (doneState != null) {
            DoneAllAppsKilledCoroutineKt.launchAllAppsKilled(doneState);
        }
        return Unit.INSTANCE;
    }
}
