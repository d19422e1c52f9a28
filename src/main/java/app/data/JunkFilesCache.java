/*
 * Hands out junk-file lists kept in a process-wide map under fixed string keys. Each getter reads
 * its own key and falls back to an empty list when nothing was stored. The map is static, so
 * INSTANCE and any other instance see the same entries, and a stored list is returned as the same
 * object, not a copy.
 */
package app.data;

import storage.files.AppFileWrapper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class JunkFilesCache implements JunkFilesRepository {
    /**
     * Shared by every caller; ConcurrentHashMap allows reads while other threads store lists.
     */
    public static final ConcurrentHashMap<String, List<AppFileWrapper>> cache =
            new ConcurrentHashMap<>();

    public static final JunkFilesCache INSTANCE = new JunkFilesCache();

    /**
     * Returns the [applicationCache] stored in memory, or an empty list.
     */
    public List<AppFileWrapper> getApplicationCache() {
        final List<AppFileWrapper> applicationCache =
                cache.get("KEY_APPLICATION_CACHE");
        // An absent key yields an immutable empty list, so callers must not add to it.
        return applicationCache != null ? applicationCache : Collections.<AppFileWrapper>emptyList();
    }

    /**
     * Returns the [adsFiles] stored in memory, or an empty list.
     */
    public List<AppFileWrapper> getAdsFiles() {
        final List<AppFileWrapper> adsFiles =
                cache.get("KEY_ADS_FILES");
        return adsFiles != null ? adsFiles : Collections.<AppFileWrapper>emptyList();
    }
}
