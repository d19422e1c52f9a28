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

import b0.b.k.n;

import c0.b.b.d.i.a.mq;

import app.apps.AppDataSource;
import app.apps.CriteriaBuilder;
import app.apps.Criteria;
import app.apps.SortType;
import app.fetch.AppFetcher;
import app.fetch2.AppListCallback;
import app.info.AppInfo;
import app.manager.item.AppItem;

import e0.d;
import e0.k;
import e0.o.e;
import e0.r.a.p;

import f0.a.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@e0.o.p.a.e(c = "com.telrinix.presentation.view.app.AppManagerViewModel$startLoadingApps$1$1", f = "AppManagerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AppListLoader extends e0.o.p.a.h
        implements p<x, e<? super List<d<? extends AppItem, ? extends AppInfo>>>, Object> {
    public x coroutineScope;
    public final AppListLoadCoroutine loadCoroutine;

    @Override
    public final Object g(Object obj) {
        try {
            ArrayList<AppInfo> installedApps = null;
            mq.c0(obj);
            AppFetcher appFetcher = this.loadCoroutine.viewModel.appFetcher;
            CriteriaBuilder criteriaBuilder = new CriteriaBuilder();
            SortType sortType = SortType.DESC;
            e0.r.b.g.e(sortType, "sortType");
            criteriaBuilder.sortType = sortType;
            Criteria criteria = criteriaBuilder.build();
            AppDataSource appDataSource = (AppDataSource) appFetcher;
            if (appDataSource == null) {
                throw null;
            }
            e0.r.b.g.e(criteria, "criteria");
            List list;
            // The list comes from one of three sources: all installed packages when usage stats
            // are off, usage stats on API 23 and up, or running processes below 23. All three use
            // the same filter and then go through sortApps.
            if (!criteria.useUsageStats) {
                Activity activity = appDataSource.getActivity();
                PackageManager packageManager = activity != null ? activity.getPackageManager() : null;
                List<String> whitelist = appDataSource.getWhitelist();
                if (packageManager != null) {
                    Iterable<PackageInfo> installedPackages = packageManager.getInstalledPackages(256);
                    if (installedPackages != null) {
                        ArrayList<PackageInfo> arrayList = new ArrayList<>();
                        for (PackageInfo packageInfo : installedPackages) {
                            // Packages with a null name are skipped before any flag checks run on
                            // them.
                            if (packageInfo.packageName != null) {
                                e0.r.b.g.d(packageInfo, "it");
                                // All three flags must equal the criteria exactly, so this keeps
                                // one class of package rather than a union. With systemApps false,
                                // every system app is dropped.
                                if (appDataSource.isSystemApp(packageInfo) == criteria.systemApps && appDataSource.isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps && appDataSource.isOwnPackage(packageInfo) == criteria.ownPackage && !whitelist.contains(packageInfo.packageName)) {
                                    arrayList.add(packageInfo);
                                }
                            }
                        }
                        Iterable<PackageInfo> sortApps = appDataSource.sortApps(arrayList, criteria.sortType);
                        if (sortApps != null) {
                            installedApps = new ArrayList<>(mq.j(sortApps, 10));
                            for (PackageInfo packageInfo2 : sortApps) {
                                installedApps.add(appDataSource.toAppInfo(packageInfo2, packageManager));
                            }
                        }
                    }
                }
                // installedApps is still null here when the activity is gone, or when no package
                // list came back; the list is then empty.
                list = installedApps != null ? installedApps : e0.n.e.a_4;
            } else if (Build.VERSION.SDK_INT >= 23) {
                e0.r.b.g.c(criteria);
                n currentActivity = appDataSource.getActivity();
                e0.r.b.g.c(currentActivity);
                if (appDataSource.hasUsageStatsPermission(currentActivity)) {
                    Activity statsActivity = appDataSource.getActivity();
                    UsageStatsManager usageStatsManager = (UsageStatsManager) (statsActivity != null ? statsActivity.getSystemService("usagestats") : null);
                    // The query covers only the window from criteria.dateRunningStart to
                    // criteria.dateRunningEnd.
                    List<UsageStats> queryUsageStats = usageStatsManager != null ? usageStatsManager.queryUsageStats(0, criteria.dateRunningStart.getTime(), criteria.dateRunningEnd.getTime()) : null;
                    // A null or empty usage result gives an empty list. No package lookups are
                    // made in that case.
                    if (queryUsageStats != null && !queryUsageStats.isEmpty()) {
                        // Usage stats keyed by package at its last time used, oldest first
                        List<UsageStats> byLastUse = new ArrayList<>(queryUsageStats);
                        Collections.sort(byLastUse, (first, second) -> Long.compare(first.getLastTimeUsed(), second.getLastTimeUsed()));
                        LinkedHashMap<String, UsageStats> lastUsed = new LinkedHashMap<>();
                        for (UsageStats usageStats : byLastUse) {
                            e0.r.b.g.d(usageStats, "usageStats");
                            // A later bucket of the same package moves it to the place of its
                            // latest use.
                            lastUsed.remove(usageStats.getPackageName());
                            lastUsed.put(usageStats.getPackageName(), usageStats);
                        }
                        Activity packageActivity = appDataSource.getActivity();
                        PackageManager packageManager2 = packageActivity != null ? packageActivity.getPackageManager() : null;
                        appDataSource.getWhitelist();
                        // The LinkedHashMap keeps lastUsed's ascending last-used order.
                        // sortApps reorders the list afterwards anyway.
                        LinkedHashMap<String, UsageStats> linkedHashMap = new LinkedHashMap<>();
                        for (Map.Entry<String, UsageStats> entry : lastUsed.entrySet()) {
                            Object packageInfoResult;
                            if (packageManager2 != null) {
                                try {
                                    UsageStats value = entry.getValue();
                                    e0.r.b.g.d(value, "it.value");
                                    // A failed lookup, such as for a package removed since the
                                    // stats were recorded, is kept as a result value, not thrown.
                                    packageInfoResult = packageManager2.getPackageInfo(value.getPackageName(), 256);
                                } catch (Throwable th) {
                                    packageInfoResult = mq.m(th);
                                }
                            } else {
                                packageInfoResult = null;
                            }
                            // A captured failure becomes null, so that entry is dropped by the
                            // filter below.
                            if (packageInfoResult instanceof e0.e) {
                                packageInfoResult = null;
                            }
                            PackageInfo packageInfo = (PackageInfo) packageInfoResult;
                            UsageStats value = entry.getValue();
                            e0.r.b.g.d(value, "it.value");
                            if (value.getPackageName() != null && packageInfo != null && appDataSource.isSystemApp(packageInfo) == criteria.systemApps && appDataSource.isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps && appDataSource.isOwnPackage(packageInfo) == criteria.ownPackage) {
                                linkedHashMap.put(entry.getKey(), entry.getValue());
                            }
                        }
                        ArrayList<PackageInfo> arrayList5 = new ArrayList<>(linkedHashMap.size());
                        for (Map.Entry<String, UsageStats> entry3 : linkedHashMap.entrySet()) {
                            e0.r.b.g.c(packageManager2);
                            UsageStats value = entry3.getValue();
                            e0.r.b.g.d(value, "it.value");
                            // The second lookup has no catch. It relies on the filter above having
                            // kept only names that resolved moments earlier.
                            arrayList5.add(packageManager2.getPackageInfo(value.getPackageName(), 256));
                        }
                        Iterable<PackageInfo> sortApps3 = appDataSource.sortApps(arrayList5, criteria.sortType);
                        ArrayList<AppInfo> arrayList6 = new ArrayList<>(mq.j(sortApps3, 10));
                        list = arrayList6;
                        for (PackageInfo packageInfo6 : sortApps3) {
                            e0.r.b.g.c(packageManager2);
                            arrayList6.add(appDataSource.toAppInfo(packageInfo6, packageManager2));
                        }
                    } else {
                        list = e0.n.e.a_4;
                    }
                } else {
                    // Without usage access the loader returns an empty list instead of querying.
                    list = e0.n.e.a_4;
                }
            } else {
                Activity activity = appDataSource.getActivity();
                ActivityManager activityManager = (ActivityManager) (activity != null ? activity.getSystemService("activity") : null);
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses;
                ArrayList<String> list2;
                if (activityManager != null && (runningAppProcesses = activityManager.getRunningAppProcesses()) != null) {
                    list2 = new ArrayList<>();
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                        String[] strArr = runningAppProcessInfo.pkgList;
                        e0.r.b.g.d(strArr, "it.pkgList");
                        // A process with no package name is skipped, and a package that runs
                        // several processes is listed once.
                        String firstPackage = mq.p(strArr);
                        if (firstPackage != null && !list2.contains(firstPackage)) {
                            list2.add(firstPackage);
                        }
                    }
                } else {
                    list2 = null;
                }
                if (list2 == null || list2.isEmpty()) {
                    list = e0.n.e.a_4;
                } else {
                    Activity packageActivity = appDataSource.getActivity();
                    PackageManager packageManager3 = packageActivity != null ? packageActivity.getPackageManager() : null;
                    appDataSource.getWhitelist();
                    ArrayList<String> arrayList9 = new ArrayList<>();
                    Iterator<String> it2 = list2.iterator();
                    while (it2.hasNext()) {
                        String str3 = it2.next();
                        Object packageInfoResult;
                        if (packageManager3 != null) {
                            try {
                                packageInfoResult = packageManager3.getPackageInfo(str3, 256);
                            } catch (Exception exception) {
                                packageInfoResult = null;
                            } catch (Throwable th3) {
                                packageInfoResult = mq.m(th3);
                            }
                        } else {
                            packageInfoResult = null;
                        }
                        if (packageInfoResult instanceof e0.e) {
                            packageInfoResult = null;
                        }
                        PackageInfo packageInfo = (PackageInfo) packageInfoResult;
                        if (packageInfo != null && appDataSource.isSystemApp(packageInfo) == criteria.systemApps && appDataSource.isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps && appDataSource.isOwnPackage(packageInfo) == criteria.ownPackage) {
                            arrayList9.add(str3);
                        }
                    }
                    ArrayList<PackageInfo> arrayList10 = new ArrayList<>(mq.j(arrayList9, 10));
                    for (String str4 : arrayList9) {
                        e0.r.b.g.c(packageManager3);
                        // This lookup is also unguarded, so it depends on the filter pass having
                        // resolved each name.
                        arrayList10.add(packageManager3.getPackageInfo(str4, 256));
                    }
                    Iterable<PackageInfo> sortApps5 = appDataSource.sortApps(arrayList10, criteria.sortType);
                    ArrayList<AppInfo> arrayList11 = new ArrayList<>(mq.j(sortApps5, 10));
                    list = arrayList11;
                    for (PackageInfo packageInfo10 : sortApps5) {
                        e0.r.b.g.c(packageManager3);
                        arrayList11.add(appDataSource.toAppInfo(packageInfo10, packageManager3));
                    }
                }
            }
            // Each AppInfo is paired with its display item, and the pair keeps the sorted order.
            // Sizes are formatted for the view model's context, so 1,500,000 bytes shows as about
            // "1.5 MB".
            ArrayList<d<AppItem, AppInfo>> arrayList13 = new ArrayList<>(mq.j(list, 10));
            for (AppInfo appInfo2 : (List<AppInfo>) list) {
                String formatShortFileSize = Formatter.formatShortFileSize(this.loadCoroutine.viewModel.context, appInfo2.packageSize);
                Drawable drawable = appInfo2.icon;
                String str5 = appInfo2.appName;
                // The shared formatter always gives English month abbreviations, whatever the
                // device locale.
                String format = this.loadCoroutine.viewModel.dateFormatter.format(appInfo2.installationDate);
                e0.r.b.g.d(format, "appDateFormatter.format(it.installationDate)");
                e0.r.b.g.d(formatShortFileSize, "appSize");
                arrayList13.add(new d<>(new AppItem(drawable, str5, format, formatShortFileSize, appInfo2.packageName, false), appInfo2));
            }
            return e0.n.c.i(arrayList13);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    public AppListLoader(AppListLoadCoroutine loadCoroutine, e continuation) {
        super(2, continuation);
        this.loadCoroutine = loadCoroutine;
    }

    @Override
    public final e<k> a(Object obj, e<?> eVar) {
        e0.r.b.g.e(eVar, "completion");
        // Each call makes a fresh loader bound to the given scope, so a started instance's state
        // is never reused.
        AppListLoader appListLoader = new AppListLoader(this.loadCoroutine, eVar);
        appListLoader.coroutineScope = (x) obj;
        return (e<k>) (e) appListLoader;
    }

    @Override
    public final Object e(x xVar, e<? super List<d<? extends AppItem, ? extends AppInfo>>> eVar) {
        // Creates the loader and runs it at once, with k.a as the resume value.
        return ((AppListLoader) a(xVar, eVar)).g(k.a);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
