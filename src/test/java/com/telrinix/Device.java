/*
 * Static helpers that put state into Robolectric's shadows of the package manager, the usage stats
 * manager and app ops for the current test's application. Tests use them to declare installed
 * apps, their recent use and whether this app has usage access; installUsed combines an install
 * with a minute of use.
 */
package com.telrinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * What the tests set up on the device: installed apps, the day's usage stats and the usage access.
 */
public final class Device {
    private Device() {
    }

    // An app as the package manager lists it, its APK at apk.
    public static PackageInfo packageInfo(String packageName, String label, int flags, String apk) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        // installUsed passes 0, so no system flag is set and the app counts as a user app.
        app.flags = flags;
        app.sourceDir = apk;
        // Both source dirs get the same path; nothing here creates a file there.
        app.publicSourceDir = apk;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        return info;
    }

    public static void install(String packageName, String label, int flags, String apk) {
        install(packageInfo(packageName, label, flags, apk));
    }

    public static void install(PackageInfo info) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    // An installed user app, used for the minute up to lastUsed.
    public static void installUsed(String packageName, String label, long lastUsed) {
        // The APK path is made from the package name, e.g. /data/app/com.example.alpha.apk.
        install(packageName, label, 0, "/data/app/" + packageName + ".apk");
        // One minute of use ending at lastUsed: for lastUsed = now − 240,000 the stats span now −
        // 300,000 to now − 240,000.
        used(packageName, lastUsed - 60_000, lastUsed);
    }

    // The day's usage stats of the package: in use from first to last.
    public static void used(String packageName, long first, long last) {
        Application app = RuntimeEnvironment.getApplication();
        // Stats are added only for the daily interval.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(first).setLastTimeStamp(last).setLastTimeUsed(last).build());
    }

    public static void setUsageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }
}
