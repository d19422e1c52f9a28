/*
 * Lists installed packages, or packages seen recently in usage statistics (running processes below
 * API 23), filters them by a Criteria and a shared whitelist, sorts them and turns each into an
 * AppInfo. It also runs a one-at-a-time uninstall queue. driveUninstallQueue sends a system
 * uninstall request for the queue head through the attached fragment. onActivityResult then
 * removes that head, updates the view model's lists and counts, and drives the next entry.
 * attachFragment must be called first, because the package manager, system services and request
 * launcher all come from the weakly held activity and fragment; release drops them again.
 */
package app.apps;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.data.AppConfig;
import app.fetch.AppFetcher;
import app.fetch.AppFilter;
import app.fetch.AppListener;
import app.fetch2.AppListCallback;
import app.info.AppInfo;
import app.manager.AppManagerViewModel;
import app.manager.item.AppItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import unnamed.PackageSizeComparator;

public final class AppDataSource implements AppFilter, AppFetcher, AppListener {
  public WeakReference<Fragment> fragmentRef;
  /**
   * Set to the queue head while its uninstall request is pending; while it is non-null,
   * driveUninstallQueue does nothing, so only one request runs at a time.
   */
  public AppInfo currentUninstallApp;
  public WeakReference<AppCompatActivity> activityRef;
  /**
   * Packages named by this source are left out of every query, whatever the criteria say.
   */
  public final AppConfig whitelistSource;
  /**
   * The head stays in place while its request is pending and is removed only in onActivityResult.
   */
  public Queue<AppInfo> uninstallQueue;
  /**
   * Read only by onActivityResult; when it is null, uninstall results still advance the queue but
   * no list or count is updated.
   */
  public AppManagerViewModel viewModel;

  public AppDataSource() {
    new ArrayList<>();
    this.whitelistSource = AppConfig.INSTANCE;
    this.uninstallQueue = new LinkedList<>();
  }

  // Size in bytes of the package's installed APK file.
  public static final long getApkSize(AppDataSource dataSource, PackageInfo packageInfo) {
    return new File(packageInfo.applicationInfo.publicSourceDir).length();
  }

  /**
   * Null before attachFragment, after release, or once the activity has been collected.
   */
  public final AppCompatActivity getActivity() {
    WeakReference<AppCompatActivity> activityRef = this.activityRef;
    return activityRef != null ? activityRef.get() : null;
  }

  @TargetApi(19)
  public final boolean hasUsageStatsPermission(Context context) {
    int mode;
    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
    if (appOpsManager == null) {
      return false;
    }
    // From API 29 the unsafeCheckOpNoThrow form is used; both forms check the usage-stats op for
    // this app's own uid and package.
    if (Build.VERSION.SDK_INT >= 29) {
      mode = appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
    } else {
      mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
    }
    // Any other mode, including MODE_DEFAULT, counts as not granted.
    return mode == AppOpsManager.MODE_ALLOWED;
  }

  public final void attachFragment(Fragment fragment) {
    // requireActivity throws if the fragment is not attached, and the cast fails if the host is
    // not an AppCompatActivity.
    this.activityRef = new WeakReference<>((AppCompatActivity) fragment.requireActivity());
    this.fragmentRef = new WeakReference<>(fragment);
  }

  public final boolean isOwnPackage(PackageInfo packageInfo) {
    String packageName = packageInfo.packageName;
    AppCompatActivity activity = getActivity();
    Context applicationContext = activity != null ? activity.getApplicationContext() : null;
    // With no activity the comparison is against null, so any package that has a name counts as
    // not this app.
    return Objects.equals(packageName, applicationContext != null ? applicationContext.getPackageName() : null);
  }

  public final boolean isSystemApp(PackageInfo packageInfo) {
    return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
  }

  public final boolean isUpdatedSystemApp(PackageInfo packageInfo) {
    return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
  }

  public List<AppInfo> queryApps(Criteria criteria) {
    // Both paths apply the same flag and whitelist filter; only the source of the package list
    // differs.
    return criteria.useUsageStats ? queryUsageApps(criteria, null) : queryInstalledApps(criteria);
  }

  public final List<AppInfo> queryInstalledApps(Criteria criteria) {
    List<AppInfo> appInfos = null;
    PackageManager packageManager;
    Activity activity = getActivity();
    if (activity != null) {
      packageManager = activity.getPackageManager();
    } else {
      packageManager = null;
    }
    List<String> whitelist = getWhitelist();
    if (packageManager != null) {
      List<PackageInfo> installedPackages = packageManager.getInstalledPackages(256);
      if (installedPackages != null) {
        List<PackageInfo> packages = new ArrayList<>();
        for (PackageInfo packageInfo : installedPackages) {
          boolean whitelisted = false;
          // The whole whitelist is scanned with no early exit, so a duplicate entry changes
          // nothing.
          for (String packageID : whitelist) {
            if (packageID.equals(packageInfo.packageName)) {
              whitelisted = true;
            }
          }
          // Each of the three flags must equal its criteria value exactly. For example,
          // systemApps=true with updatedSystemApps=false keeps only system apps that were not
          // updated, and the all-false Criteria from CriteriaBuilder keeps only non-system apps
          // other than this one.
          if (packageInfo.packageName != null && (isSystemApp(packageInfo) == criteria.systemApps) &&
                  (isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps) &&
                  (isOwnPackage(packageInfo) == criteria.ownPackage) && !whitelisted) {
            packages.add(packageInfo);
          }
        }
        List<PackageInfo> sortedPackages = sortApps(packages, criteria.sortType);
        if (sortedPackages != null) {
          appInfos = new ArrayList<>(sortedPackages.size());
          for (PackageInfo packageInfo : sortedPackages) {
            appInfos.add(toAppInfo(packageInfo, packageManager));
          }
        }
      }
    }
    // With no attached activity appInfos is still null here, so this throws NullPointerException
    // instead of returning an empty list.
    Objects.requireNonNull(appInfos);
    return appInfos;
  }

  /**
   * The result is returned and, when listener is non-null, also passed to emitApps; when usage
   * access is missing, only onUsageAccessMissing is called. Failed lookups that escape the inner
   * catches leave through the catch at the end.
   */
  public final List<AppInfo> queryUsageApps(Criteria criteria, AppListCallback listener) {
    try {
      if (Build.VERSION.SDK_INT < 23) {
        // Without UsageStats, the currently running processes are used instead.
        Activity activity = getActivity();
        ActivityManager activityManager = (ActivityManager) (activity != null ? activity.getSystemService(Context.ACTIVITY_SERVICE) : null);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        List<String> runningPackages = null;

        if (processes != null) {
          runningPackages = new ArrayList<>();
          for (ActivityManager.RunningAppProcessInfo info : processes) {
            String[] packageNameArr = info.pkgList;
            // Only the first package of each process is taken; a process whose pkgList is empty is
            // skipped.
            String firstPackage = packageNameArr.length > 0 ? packageNameArr[0] : null;
            if (firstPackage != null) {
              runningPackages.add(firstPackage);
            }
          }
        }
        // Null here means there was no activity, activity manager or process list; in that case an
        // empty list is emitted and returned.
        if (runningPackages == null || runningPackages.isEmpty()) {
          List<AppInfo> emptyApps = Collections.emptyList();
          if (listener != null) {
            listener.emitApps(emptyApps);
          }
          return emptyApps;
        }
        Activity packageActivity = getActivity();
        PackageManager pm = packageActivity != null ? packageActivity.getPackageManager() : null;
        List<String> whitelist = getWhitelist();
        List<String> matchingPackages = new ArrayList<>();
        for (String packageName : runningPackages) {
          PackageInfo packageInfo;
          if (pm != null) {
            try {
              // A package that cannot be looked up becomes null and is then dropped by the filter
              // below.
              packageInfo = pm.getPackageInfo(packageName, 256);
            } catch (Throwable ignored) {
              packageInfo = null;
            }
          } else {
            packageInfo = null;
          }

          boolean whitelisted = false;
          for (String packageID : whitelist) {
            if (packageInfo != null && packageID.equals(packageInfo.packageName)) {
              whitelisted = true;
            }
          }

          if (((packageInfo != null) && (isSystemApp(packageInfo) == criteria.systemApps) && (isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps) &&
                  (isOwnPackage(packageInfo) == criteria.ownPackage)) && (!(whitelisted))) {
            matchingPackages.add(packageName);
          }
        }

        List<PackageInfo> packages = new ArrayList<>(matchingPackages.size());
        for (String packageName : matchingPackages) {
          // pm is non-null here, because a name only reaches matchingPackages after a successful
          // lookup through it.
          Objects.requireNonNull(pm);
          // The package is looked up a second time; if it was removed since the first lookup, the
          // exception leaves through the catch at the end.
          packages.add(pm.getPackageInfo(packageName, 256));
        }

        List<PackageInfo> sortedPackages = sortApps(packages, criteria.sortType);
        List<AppInfo> sortedAppsInfo = new ArrayList<>(sortedPackages.size());
        for (PackageInfo packageInfo : sortedPackages) {
          Objects.requireNonNull(pm);
          sortedAppsInfo.add(toAppInfo(packageInfo, pm));
        }

        if (listener != null) {
          listener.emitApps(sortedAppsInfo);
        }
        return sortedAppsInfo;
      } else {
        Objects.requireNonNull(criteria);
        AppCompatActivity currentActivity = getActivity();
        // Unlike the pre-23 path, a missing activity throws NullPointerException here instead of
        // yielding an empty list.
        Objects.requireNonNull(currentActivity);
        if (hasUsageStatsPermission(currentActivity)) {
          Activity activity = getActivity();
          UsageStatsManager usageStatsManager = (UsageStatsManager) (activity != null ? activity.getSystemService("usagestats") : null);
          // Daily buckets that overlap the criteria window; the CriteriaBuilder default window is
          // the ten minutes before it was built.
          List<UsageStats> queryUsageStats = usageStatsManager != null ? usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, criteria.dateRunningStart.getTime(), criteria.dateRunningEnd.getTime()) : null;
          if (queryUsageStats == null || queryUsageStats.isEmpty()) {
            if (listener != null) listener.emitApps(Collections.<AppInfo>emptyList());
            return Collections.emptyList();
          }
          // Ordered by the time each app was last used, one entry per package.
          List<UsageStats> byLastUse = new ArrayList<>(queryUsageStats);
          // Sorting is ascending, so the least recently used package comes first. For example,
          // buckets a@9, b@5, a@7 sort to b@5, a@7, a@9. The loop below then leaves b before a,
          // with a holding its bucket used at 9.
          Collections.sort(byLastUse, (first, second) -> Long.compare(first.getLastTimeUsed(), second.getLastTimeUsed()));
          LinkedHashMap<String, UsageStats> lastUsed = new LinkedHashMap<>();
          for (UsageStats usageStats : byLastUse) {
            // A later bucket of the same package moves it to the place of its latest use.
            lastUsed.remove(usageStats.getPackageName());
            lastUsed.put(usageStats.getPackageName(), usageStats);
          }
          Activity packageActivity = getActivity();
          PackageManager packageManager = packageActivity != null ? packageActivity.getPackageManager() : null;
          List<String> whitelist = getWhitelist();

          // LinkedHashMap preserves the ascending last-used order from lastUsed, so DEFAULT
          // sorting returns apps by last use.
          LinkedHashMap<String, UsageStats> filteredStats = new LinkedHashMap<>();
          for (Map.Entry<String, UsageStats> entry : lastUsed.entrySet()) {
            boolean whitelisted = false;
            for (String packageID : whitelist) {
              UsageStats value = entry.getValue();
              if (packageID.equals(value.getPackageName())) {
                whitelisted = true;
              }
            }

            PackageInfo packageInfo = null;
            if (packageManager != null) {
              try {
                packageInfo = packageManager.getPackageInfo(entry.getValue().getPackageName(), 256);
              } catch (Throwable ignored) {
                // Packages that cannot be resolved are left out.
              }
            }

            String packageName = entry.getValue().getPackageName();
            boolean criteriaFound = false;
            // Same filter as queryInstalledApps; packages that failed lookup are dropped here.
            if (packageName != null && (packageInfo != null) && (isSystemApp(packageInfo) == criteria.systemApps) &&
                    (isUpdatedSystemApp(packageInfo) == criteria.updatedSystemApps) && (isOwnPackage(packageInfo) == criteria.ownPackage) && (!(whitelisted))) {
              criteriaFound = true;
            }

            if (criteriaFound) {
              filteredStats.put(entry.getKey(), entry.getValue());
            }
          }

          ArrayList<PackageInfo> packages = new ArrayList<>(filteredStats.size());
          for (Map.Entry<String, UsageStats> entry : filteredStats.entrySet()) {
            Objects.requireNonNull(packageManager);
            UsageStats value = entry.getValue();
            // A second lookup, with the same exception path as the pre-23 branch.
            packages.add(packageManager.getPackageInfo(value.getPackageName(), 256));
          }

          List<PackageInfo> sortedList = sortApps(packages, criteria.sortType);
          List<AppInfo> appInfos = new ArrayList<>(sortedList.size());

          for (PackageInfo packageInfo : sortedList) {
            Objects.requireNonNull(packageManager);
            appInfos.add(toAppInfo(packageInfo, packageManager));
          }
          if (listener != null) {
            listener.emitApps(appInfos);
          }
          return appInfos;
        } else {
          if (listener != null) {
            listener.onUsageAccessMissing();
          }
          return Collections.emptyList();
        }
      }
    } catch (Throwable t) {
      // rethrow never returns; writing throw lets the method end here without a return value.
      // Checked exceptions such as NameNotFoundException pass through unwrapped.
      throw rethrow(t);
    }
  }

  /**
   * Reads the label, icon, version code, version name, package name, first-install date and APK
   * size into one AppInfo.
   */
  public final AppInfo toAppInfo(PackageInfo packageInfo, PackageManager manager) {
    long versionCode;
    String label = packageInfo.applicationInfo.loadLabel(manager).toString();
    Drawable drawable = packageInfo.applicationInfo.loadIcon(manager);
    // From API 28 the long version code is read; before that, the int versionCode field is widened
    // to long.
    if (Build.VERSION.SDK_INT >= 28) {
      versionCode = packageInfo.getLongVersionCode();
    } else {
      versionCode = packageInfo.versionCode;
    }
    String versionName = packageInfo.versionName;
    String packageName = packageInfo.packageName;
    // File.length gives 0 when the APK path does not exist.
    return new AppInfo(label, packageName, versionName, versionCode, drawable, new Date(packageInfo.firstInstallTime),
            new File(packageInfo.applicationInfo.publicSourceDir).length());
  }

    public void onActivityResult(int requestCode, int resultCode) {
        // Code 1 matches the request sent by driveUninstallQueue, and -1 is RESULT_OK. Any other
        // result (a cancelled uninstall) keeps the app listed and goes on with the next one.
        if (requestCode == 1) {
            // Removes the head that driveUninstallQueue only peeked, so an entry leaves the queue
            // once its request is answered.
            AppInfo uninstalledApp = this.uninstallQueue.poll();
            // Null if the queue was already empty; then the view model is left alone, but the
            // current app is still cleared and the queue driven.
            if (uninstalledApp != null) {
                AppManagerViewModel appManagerViewModel = this.viewModel;
                // Only a successful uninstall removes the app, and equality on AppInfo removes
                // every loaded pair that matches.
                if (appManagerViewModel != null && resultCode == Activity.RESULT_OK) {
                    Iterator<Pair<AppItem, AppInfo>> iterator = appManagerViewModel.loadedApps.iterator();
                    while (iterator.hasNext()) {
                        if (Objects.equals(iterator.next().getSecond(), uninstalledApp)) {
                            iterator.remove();
                        }
                    }
                    // The selected count is recomputed from what is left, so removing a checked
                    // app lowers it by one.
                    List<Pair<AppItem, AppInfo>> checkedApps = new ArrayList<>();
                    for (Pair<AppItem, AppInfo> pair : appManagerViewModel.loadedApps) {
                        if (pair.getFirst().selected) {
                            checkedApps.add(pair);
                        }
                    }
                    appManagerViewModel.selectedCount.setValue(new ui.status.CountEvent<>(checkedApps.size()));
                }
                // Once the last queued request is answered, the count resets to 0 and all
                // remaining items are republished as unchecked.
                if (this.uninstallQueue.isEmpty()) {
                    AppManagerViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.selectedCount.setValue(new ui.status.CountEvent<>(0));
                        MutableLiveData remainingApps = viewModel.remainingApps;
                        List<Pair<AppItem, AppInfo>> loadedApps = viewModel.loadedApps;
                        List<AppItem> items = new ArrayList<>(loadedApps.size());
                        for (Pair<AppItem, AppInfo> pair : loadedApps) {
                            // Apps whose uninstall was cancelled are unchecked, to match the count.
                            pair.getFirst().selected = false;
                            items.add(pair.getFirst());
                        }
                        remainingApps.setValue(new ui.status.CountEvent<>(items));
                    }
                }
            }
            // Cleared before driveUninstallQueue is called, which would otherwise return at its
            // guard and stop the loop.
            this.currentUninstallApp = null;
            driveUninstallQueue();
        }
    }

    @SuppressWarnings("unchecked")
    public final List<PackageInfo> sortApps(List<? extends PackageInfo> list, SortType sortType) {
        // Branches on the ordinal, so reordering the SortType constants changes behaviour: 0 is
        // ASC, 1 is DESC, 2 is DEFAULT.
        int ordinal = sortType.ordinal();
        PackageSizeComparator comparator;
        if (ordinal == 0) {
            // The comparator is built with the ordinal as its mode and with this data source.
            comparator = new PackageSizeComparator(0, this);
        } else if (ordinal == 1) {
            comparator = new PackageSizeComparator(1, this);
        } else if (ordinal == 2) {
            // DEFAULT returns the caller's list itself, keeping its order; no copy is made.
            return (List<PackageInfo>) list;
        } else {
            // Reached only if a constant is added to SortType without a branch here.
            throw new NoWhenBranchMatchedException();
        }
        // Sorting a copy leaves the caller's list unchanged.
        List<PackageInfo> sorted = new ArrayList<>(list);
        Collections.sort(sorted, comparator);
        return sorted;
    }

    public final void driveUninstallQueue() {
        // Prevents a second request from being sent while one is pending.
        if (this.currentUninstallApp != null) {
            Log.d("a", "tried to uninstall app, but currentAppForUninstall was not null, " + this.currentUninstallApp);
            return;
        }
        if (this.uninstallQueue.isEmpty()) {
            Log.d("a", "Queue empty, uninstall loop stopped.");
            this.currentUninstallApp = null;
        } else {
            // peek, not poll: the head stays queued until onActivityResult answers it.
            AppInfo nextApp = this.uninstallQueue.peek();
            // The logged size includes the app just peeked.
            Log.d("a", "Driving uninstall queue, size will now become: " + this.uninstallQueue.size());
            // Set before the request is sent, so repeated calls return at the guard above.
            this.currentUninstallApp = nextApp;
            if (nextApp != null) {
                try {
                    String packageName = nextApp.packageName;
                    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
                    intent.setData(Uri.parse("package:" + packageName));
                    // Asks the installer to report a result, which arrives in onActivityResult
                    // under the request code below.
                    intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                    WeakReference<Fragment> fragmentRef = this.fragmentRef;
                    if (fragmentRef != null) {
                        Fragment fragment = fragmentRef.get();
                        if (fragment != null) {
                            // Request code 1 is the one onActivityResult checks for.
                            fragment.startActivityForResult(intent, 1);
                            return;
                        }
                    }
                    // Thrown when no fragment is held and caught just below, so it never reaches
                    // the caller.
                    throw new IllegalStateException("AppDataSource is not initialized. Are you pass fragment to init method?");
                } catch (Exception ignored) {
                    // A failed uninstall request is silently dropped.
                }
            }
        }
    }

    public final List<String> getWhitelist() {
        return this.whitelistSource.getWhitelistedPackages();
    }

    /**
     * Clears the references and the pending-app marker, but leaves the uninstall queue as it is.
     */
    public final void release() {
        WeakReference<AppCompatActivity> activityRef = this.activityRef;
        if (activityRef != null) {
            activityRef.clear();
        }
        WeakReference<Fragment> fragmentRef = this.fragmentRef;
        if (fragmentRef != null) {
            fragmentRef.clear();
        }
        this.viewModel = null;
        this.currentUninstallApp = null;
    }

    // Rethrows checked exceptions from PackageManager without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged, checked or not.
        throw (T) thrown;
    }
}
