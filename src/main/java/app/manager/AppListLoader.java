/*
 * Builds the app manager's list as a coroutine body. It casts the view model's fetcher to
 * AppDataSource and asks it for packages under a criteria set with descending sort. Then it pairs
 * each resulting AppInfo with a display AppItem. The criteria pick one of three sources: all
 * installed packages, packages seen in usage stats on API 23 and up, or the first package of each
 * running process on older releases. Each source filters by the system, updated-system and
 * own-package flags, orders with sortApps and converts with toAppInfo. The owning view model
 * supplies the fetcher, the context and the date formatter.
 */
package app.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Formatter;

import app.apps.AppDataSource;
import app.apps.CriteriaBuilder;
import app.apps.Criteria;
import app.apps.SortType;
import app.fetch.AppFetcher;
import app.fetch2.AppListCallback;
import app.info.AppInfo;
import app.manager.item.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Coroutine body that returns a list of (AppItem, AppInfo) pairs; create makes a fresh instance
 * bound to a scope, and invoke runs that instance straight away.
 */
@DebugMetadata(c = "com.telrinix.presentation.view.app.AppManagerViewModel$startLoadingApps$1$1", f = "AppManagerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AppListLoader extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super List<Pair<? extends AppItem, ? extends AppInfo>>>, Object> {
    // Scope set by create on the instance it returns.
    public CoroutineScope coroutineScope;
    // Owner whose viewModel supplies the fetcher, the context and the date formatter that
    // invokeSuspend reads.
    public final AppListLoadCoroutine loadCoroutine;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ArrayList<AppInfo> installedApps = null;
            ResultKt.throwOnFailure(result);
            AppFetcher appFetcher = this.loadCoroutine.viewModel.appFetcher;
            CriteriaBuilder criteriaBuilder = new CriteriaBuilder();
            // Only the sort order is set here; every other criteria field keeps the builder's
            // default, and those fields decide which of the three sources below runs.
            SortType sortType = SortType.DESC;
            Intrinsics.checkNotNullParameter(sortType, "sortType");
            criteriaBuilder.sortType = sortType;
            Criteria criteria = criteriaBuilder.build();
            AppDataSource appDataSource = (AppDataSource) appFetcher;
            if (appDataSource == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(criteria, "criteria");
            List list;
            // Installed-packages source: a package is kept only when all three of its flags equal
            // the criteria's and its name is not on the whitelist.
            if (!criteria.useUsageStats) {
                Activity activity = appDataSource.getActivity();
                // With no activity the package manager is null, nothing is gathered and the list
                // ends up empty.
                PackageManager packageManager = activity != null ? activity.getPackageManager() : null;
                List<String> whitelist = appDataSource.getWhitelist();
                if (packageManager != null) {
                    Iterable<PackageInfo> installedPackages = packageManager.getInstalledPackages(256);
                    if (installedPackages != null) {
                        ArrayList<PackageInfo> packages = new ArrayList<>();
                        for (PackageInfo packageInfo : installedPackages) {
                            if (packageInfo.packageName != null) {
                                Intrinsics.checkNotNullExpressionValue(packageInfo, "it");
                                // For example, with criteria.systemApps false, a package for which
                                // isSystemApp returns true is dropped, and so is any package whose
                                // name appears in the whitelist.
                                if (appDataSource.isSystemApp(packageInfo) == criteria.systemApps && appDataSource.isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps && appDataSource.isOwnPackage(packageInfo) == criteria.ownPackage && !whitelist.contains(packageInfo.packageName)) {
                                    packages.add(packageInfo);
                                }
                            }
                        }
                        Iterable<PackageInfo> sortedPackages = appDataSource.sortApps(packages, criteria.sortType);
                        if (sortedPackages != null) {
                            // collectionSizeOrDefault gives the size when sortedPackages is a
                            // Collection and 10 otherwise; it only sets the starting capacity.
                            installedApps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedPackages, 10));
                            for (PackageInfo packageInfo : sortedPackages) {
                                installedApps.add(appDataSource.toAppInfo(packageInfo, packageManager));
                            }
                        }
                    }
                }
                // installedApps is still null here when the activity is gone, or when no package
                // list came back; the list is then empty.
                list = installedApps != null ? installedApps : CollectionsKt.emptyList();
            } else if (Build.VERSION.SDK_INT >= 23) {
                // Usage-stats source, taken on API 23 and up; the activity must be present here,
                // since checkNotNull throws when it is null.
                Intrinsics.checkNotNull(criteria);
                AppCompatActivity currentActivity = appDataSource.getActivity();
                Intrinsics.checkNotNull(currentActivity);
                // Without usage-access permission this source yields an empty list rather than an
                // error.
                if (appDataSource.hasUsageStatsPermission(currentActivity)) {
                    Activity statsActivity = appDataSource.getActivity();
                    UsageStatsManager usageStatsManager = (UsageStatsManager) (statsActivity != null ? statsActivity.getSystemService("usagestats") : null);
                    // Asks for daily buckets between the criteria's start and end times; a null
                    // manager, a null result or no buckets all give an empty list.
                    List<UsageStats> queryUsageStats = usageStatsManager != null ? usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, criteria.dateRunningStart.getTime(), criteria.dateRunningEnd.getTime()) : null;
                    if (queryUsageStats != null && !queryUsageStats.isEmpty()) {
                        // Usage stats keyed by package at its last time used, oldest first
                        List<UsageStats> byLastUse = new ArrayList<>(queryUsageStats);
                        // Ascending order makes the last put for each package its most recent
                        // bucket; for example, buckets A@5, B@3, A@9 sort to B@3, A@5, A@9 and
                        // leave the map as B, then A holding its bucket at 9.
                        Collections.sort(byLastUse, (first, second) -> Long.compare(first.getLastTimeUsed(), second.getLastTimeUsed()));
                        LinkedHashMap<String, UsageStats> lastUsed = new LinkedHashMap<>();
                        for (UsageStats usageStats : byLastUse) {
                            Intrinsics.checkNotNullExpressionValue(usageStats, "usageStats");
                            // A later bucket of the same package moves it to the place of its
                            // latest use.
                            lastUsed.remove(usageStats.getPackageName());
                            lastUsed.put(usageStats.getPackageName(), usageStats);
                        }
                        Activity packageActivity = appDataSource.getActivity();
                        PackageManager packageManager = packageActivity != null ? packageActivity.getPackageManager() : null;
                        appDataSource.getWhitelist();
                        // The LinkedHashMap keeps lastUsed's ascending last-used order.
                        // sortApps reorders the list afterwards anyway.
                        LinkedHashMap<String, UsageStats> filteredStats = new LinkedHashMap<>();
                        for (Map.Entry<String, UsageStats> entry : lastUsed.entrySet()) {
                            Object packageInfoResult;
                            if (packageManager != null) {
                                try {
                                    UsageStats value = entry.getValue();
                                    Intrinsics.checkNotNullExpressionValue(value, "it.value");
                                    // getPackageInfo throws for a name the package manager cannot
                                    // resolve; the throwable is wrapped as a Result failure and
                                    // then turned into null, so that entry is skipped.
                                    packageInfoResult = packageManager.getPackageInfo(value.getPackageName(), 256);
                                } catch (Throwable th) {
                                    packageInfoResult = ResultKt.createFailure(th);
                                }
                            } else {
                                packageInfoResult = null;
                            }
                            if (packageInfoResult instanceof Result.Failure) {
                                packageInfoResult = null;
                            }
                            PackageInfo packageInfo = (PackageInfo) packageInfoResult;
                            UsageStats value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "it.value");
                            // An entry is kept only when its package resolved and all three of its
                            // flags match the criteria.
                            if (value.getPackageName() != null && packageInfo != null && appDataSource.isSystemApp(packageInfo) == criteria.systemApps && appDataSource.isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps && appDataSource.isOwnPackage(packageInfo) == criteria.ownPackage) {
                                filteredStats.put(entry.getKey(), entry.getValue());
                            }
                        }
                        ArrayList<PackageInfo> packages = new ArrayList<>(filteredStats.size());
                        for (Map.Entry<String, UsageStats> entry : filteredStats.entrySet()) {
                            Intrinsics.checkNotNull(packageManager);
                            UsageStats value = entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(value, "it.value");
                            // Each kept package is looked up a second time to build the list
                            // handed to sortApps.
                            packages.add(packageManager.getPackageInfo(value.getPackageName(), 256));
                        }
                        Iterable<PackageInfo> sortedPackages = appDataSource.sortApps(packages, criteria.sortType);
                        // The result list follows the order given by sortApps, and toAppInfo
                        // converts each package with the same package manager.
                        ArrayList<AppInfo> appInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedPackages, 10));
                        list = appInfos;
                        for (PackageInfo packageInfo : sortedPackages) {
                            Intrinsics.checkNotNull(packageManager);
                            appInfos.add(appDataSource.toAppInfo(packageInfo, packageManager));
                        }
                    } else {
                        list = CollectionsKt.emptyList();
                    }
                } else {
                    list = CollectionsKt.emptyList();
                }
            } else {
                // Source for releases below API 23: the running app processes reported by the
                // activity manager.
                Activity activity = appDataSource.getActivity();
                ActivityManager activityManager = (ActivityManager) (activity != null ? activity.getSystemService("activity") : null);
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses;
                ArrayList<String> runningPackages;
                if (activityManager != null && (runningAppProcesses = activityManager.getRunningAppProcesses()) != null) {
                    runningPackages = new ArrayList<>();
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                        // Only the first name in each process's package list is considered.
                        String[] packageNames = runningAppProcessInfo.pkgList;
                        Intrinsics.checkNotNullExpressionValue(packageNames, "it.pkgList");
                        // A process with no package name is skipped, and a package that runs
                        // several processes is listed once.
                        String firstPackage = ArraysKt.firstOrNull(packageNames);
                        if (firstPackage != null && !runningPackages.contains(firstPackage)) {
                            runningPackages.add(firstPackage);
                        }
                    }
                } else {
                    runningPackages = null;
                }
                // A missing activity manager, a null process list or no named package all give an
                // empty list.
                if (runningPackages == null || runningPackages.isEmpty()) {
                    list = CollectionsKt.emptyList();
                } else {
                    Activity packageActivity = appDataSource.getActivity();
                    PackageManager packageManager = packageActivity != null ? packageActivity.getPackageManager() : null;
                    appDataSource.getWhitelist();
                    ArrayList<String> matchingPackages = new ArrayList<>();
                    Iterator<String> iterator = runningPackages.iterator();
                    while (iterator.hasNext()) {
                        String packageName = iterator.next();
                        Object packageInfoResult;
                        if (packageManager != null) {
                            try {
                                // An Exception becomes null right away; any other throwable
                                // becomes a Result failure, which the check below also turns into
                                // null, so in either case the package is dropped.
                                packageInfoResult = packageManager.getPackageInfo(packageName, 256);
                            } catch (Exception exception) {
                                packageInfoResult = null;
                            } catch (Throwable th) {
                                packageInfoResult = ResultKt.createFailure(th);
                            }
                        } else {
                            packageInfoResult = null;
                        }
                        if (packageInfoResult instanceof Result.Failure) {
                            packageInfoResult = null;
                        }
                        PackageInfo packageInfo = (PackageInfo) packageInfoResult;
                        if (packageInfo != null && appDataSource.isSystemApp(packageInfo) == criteria.systemApps && appDataSource.isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps && appDataSource.isOwnPackage(packageInfo) == criteria.ownPackage) {
                            matchingPackages.add(packageName);
                        }
                    }
                    // Kept names are resolved again, ordered by sortApps and converted in that
                    // order, in the same way as the other sources.
                    ArrayList<PackageInfo> packages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingPackages, 10));
                    for (String packageName : matchingPackages) {
                        Intrinsics.checkNotNull(packageManager);
                        packages.add(packageManager.getPackageInfo(packageName, 256));
                    }
                    Iterable<PackageInfo> sortedPackages = appDataSource.sortApps(packages, criteria.sortType);
                    ArrayList<AppInfo> appInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedPackages, 10));
                    list = appInfos;
                    for (PackageInfo packageInfo : sortedPackages) {
                        Intrinsics.checkNotNull(packageManager);
                        appInfos.add(appDataSource.toAppInfo(packageInfo, packageManager));
                    }
                }
            }
            // Turns each AppInfo into a display item paired with itself, with the size shortened
            // for the view model's context and the install date written by its formatter; false is
            // passed as the AppItem's last argument.
            ArrayList<Pair<AppItem, AppInfo>> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (AppInfo appInfo : (List<AppInfo>) list) {
                String appSize = Formatter.formatShortFileSize(this.loadCoroutine.viewModel.context, appInfo.packageSize);
                Drawable drawable = appInfo.icon;
                String appName = appInfo.appName;
                String appDate = this.loadCoroutine.viewModel.dateFormatter.format(appInfo.installationDate);
                Intrinsics.checkNotNullExpressionValue(appDate, "appDateFormatter.format(it.installationDate)");
                Intrinsics.checkNotNullExpressionValue(appSize, "appSize");
                items.add(new Pair<>(new AppItem(drawable, appName, appDate, appSize, appInfo.packageName, false), appInfo));
            }
            // The coroutine's result is a mutable copy of the pairs.
            return CollectionsKt.toMutableList(items);
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked or not, leave invokeSuspend unchanged.
            throw rethrow(thrown);
        }
    }

    // 2 is the arity passed to SuspendLambda, matching the two parameters of Function2.
    public AppListLoader(AppListLoadCoroutine loadCoroutine, Continuation continuation) {
        super(2, continuation);
        this.loadCoroutine = loadCoroutine;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AppListLoader appListLoader = new AppListLoader(this.loadCoroutine, completion);
        appListLoader.coroutineScope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) appListLoader;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super List<Pair<? extends AppItem, ? extends AppInfo>>> completion) {
        // Creates the loader and runs it at once, with Unit.INSTANCE as the resume value.
        return ((AppListLoader) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is and the method
        // never returns normally.
        throw (T) thrown;
    }
}
