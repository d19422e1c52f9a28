/*
 * Reads one of three stored timestamps from the shared preferences and returns it as a Date. Kind
 * 0 reads the battery_report key, kind 1 the cpu_cooler key and kind 2 the quick_scan key. Any
 * other kind throws a NullPointerException. The loader held as owner is only checked, never read
 * from.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Date;

import app.data.AppConfig;
import app.fetch2.AppListLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LastExecutedDateProvider extends Lambda<Date> implements Function0<Date> {
    public final int kind;
    /**
     * Cast to AppListLoader in every branch. If its appRepository is null, the branch throws a
     * NullPointerException before any preference is read.
     */
    public final Object owner;

    public LastExecutedDateProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    // Each date falls back to half an hour ago when nothing was stored yet.
    @Override
    public final Date invoke() {
        int kind = this.kind;
        if (kind == 0) {
            // The loader's appRepository must be set and AppConfig.preferences must be
            // initialized before any read.
            if (((AppListLoader) this.owner).appRepository == null) {
                throw null;
            }
            SharedPreferences preferences = AppConfig.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // The default is 1800000 ms, which is 30 × 60 × 1000, or 30 minutes. Because the
            // default is computed at call time, a missing key gives a date that moves forward with
            // each call.
            long lastBatteryReportExecutedDate = preferences.getLong("battery_report_last_executed_date", System.currentTimeMillis() - 1800000L);
            return new Date(lastBatteryReportExecutedDate);
        } else if (kind == 1) {
            if (((AppListLoader) this.owner).appRepository == null) {
                throw null;
            }
            SharedPreferences preferences = AppConfig.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            // The stored key is cpu_cooler_last_executed_date, even though the local variable is
            // named after a different feature.
            long lastTallaRixExecutedDate = preferences.getLong("cpu_cooler_last_executed_date", System.currentTimeMillis() - 1800000L);
            return new Date(lastTallaRixExecutedDate);
        } else if (kind == 2) {
            if (((AppListLoader) this.owner).appRepository == null) {
                throw null;
            }
            SharedPreferences preferences = AppConfig.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            long lastQuickScanExecutedDate = preferences.getLong("quick_scan_last_executed_date", System.currentTimeMillis() - 1800000L);
            return new Date(lastQuickScanExecutedDate);
        } else {
            throw null;
        }
    }
}
