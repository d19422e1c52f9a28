/*
 * Holds the app manager screen's state and the dependencies the list loader reads: the context
 * used for size formatting, the fetcher that supplies packages and an English date formatter. Its
 * coroutine scope runs on the main dispatcher under its own job. Loaded pairs live in loadedApps,
 * while the live-data fields carry list, item-change, selection-count and remaining-app updates to
 * observers.
 */
package app.manager;

import android.content.Context;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import ui.status.EventLiveData;
import ui.status.IndexedItem;
import app.fetch.AppFetcher;
import app.fetch.AppFilter;
import app.info.AppInfo;
import app.manager.item.AppItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AppManagerViewModel extends ViewModel implements CoroutineScope {
    public final Context context;
    public final AppFilter appManager;
    public final AppFetcher appFetcher;
    /**
     * Parent job of the coroutines in this scope; getCoroutineContext combines it with the main
     * dispatcher.
     */
    public final CompletableJob job;

    public final SimpleDateFormat dateFormatter;
    public List<Pair<AppItem, AppInfo>> loadedApps;
    public final EventLiveData<List<AppItem>> apps;
    public final MutableLiveData<IndexedItem<AppItem>> itemChange;
    public final EventLiveData<Integer> selectedCount;
    public final EventLiveData<List<AppItem>> remainingApps;

    public AppManagerViewModel(Context context, AppFilter appManager, AppFetcher appFetcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appManager, "appManager");
        Intrinsics.checkNotNullParameter(appFetcher, "appFetcher");
        this.context = context;
        this.appManager = appManager;
        this.appFetcher = appFetcher;
        this.job = JobKt.Job(null);
        // The fixed locale keeps English month abbreviations, a two-digit day and a four-digit
        // year whatever the device locale is.
        this.dateFormatter = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        // Starts empty rather than null.
        this.loadedApps = new ArrayList<>();
        this.apps = new EventLiveData<>();
        this.itemChange = new MutableLiveData<>();
        this.selectedCount = new EventLiveData<>();
        this.remainingApps = new EventLiveData<>();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.job);
    }
}
