/*
 * Orders PackageInfo objects by the APK size that AppDataSource.getApkSize reports, with
 * compareValues doing the comparison.
 */
package unnamed;

import android.content.pm.PackageInfo;

import app.apps.AppDataSource;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PackageSizeComparator<T> implements Comparator<T> {
    public final int order;
    public final Object owner;

    public PackageSizeComparator(int order, Object owner) {
        this.order = order;
        this.owner = owner;
    }

    // order 1 sorts by size descending, order 0 ascending
    @Override
    public final int compare(T first, T second) {
        int order = this.order;
        if (order != 0) {
            if (order != 1) {
                throw null;
            }
            // The arguments are swapped to reverse the order. For sizes 10 and 20, the call
            // becomes compareValues(20, 10), which is positive, so the larger package sorts first.
            return ComparisonsKt.compareValues(AppDataSource.getApkSize((AppDataSource) this.owner, (PackageInfo) second), AppDataSource.getApkSize((AppDataSource) this.owner, (PackageInfo) first));
        }
        return ComparisonsKt.compareValues(AppDataSource.getApkSize((AppDataSource) this.owner, (PackageInfo) first), AppDataSource.getApkSize((AppDataSource) this.owner, (PackageInfo) second));
    }
}
