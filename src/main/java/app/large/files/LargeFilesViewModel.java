/*
 * View model for the large-files screen. It keeps the scanned items paired with their files and
 * publishes the list, checked items, single-row changes, selected count and permission answer as
 * LiveData. Its tasks run as coroutines in its own scope. startAnalysis and
 * requestStoragePermission share the dialogShown flag, so once either sets it, both return early
 * on later calls.
 */
package app.large.files;

import android.content.Context;

import ui.status.EventLiveData;
import ui.status.IndexedItem;
import app.largefiles.LargeFileItem;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import storage.files.FileWrapper;
import app.core.storage.files.sort.FileSorter;

import com.telrinix.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.DispatchLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the large-file list state and runs its tasks in the context from getCoroutineContext(). That context is
 * Dispatchers.getMain() plus this model's own job.
 */
public final class LargeFilesViewModel extends ViewModel implements CoroutineScope {
    public final Context context;
    public final MutableLiveData<Boolean> permissionAnswer;
    /**
     * This class only ever sets it to true. The fragment's denial path sets it too.
     */
    public boolean dialogShown;
    public final FileSorter fileSorter = new FileSorter();
    /**
     * Part of getCoroutineContext(), so cancelling it cancels every task launched in this scope.
     */
    public final kotlinx.coroutines.CompletableJob job = JobKt.Job(null);
    /**
     * The English locale keeps month abbreviations independent of the device language. The pattern
     * gives a three-letter month, a two-digit day and a four-digit year.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    public final EventLiveData<List<LargeFileItem>> itemList = new EventLiveData<>();
    public final EventLiveData<List<LargeFileItem>> checkedItems = new EventLiveData<>();
    public final MutableLiveData<IndexedItem<LargeFileItem>> itemChange = new MutableLiveData<>();
    public final EventLiveData<Integer> selectedCount = new EventLiveData<>();
    /**
     * Each entry pairs a displayed item with its file. unwrapItems keeps just the first of each
     * pair, in the same order.
     */
    public final List<Pair<LargeFileItem, FileWrapper>> items = new ArrayList();
    public final Navigator router;

    public LargeFilesViewModel(Context context, Navigator navigator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigator, "router");
        this.context = context;
        this.router = navigator;
        this.permissionAnswer = new MutableLiveData<>();
    }

    public final List<LargeFileItem> unwrapItems(List<Pair<LargeFileItem, FileWrapper>> list) {
        // Presizes the result to the list size. The fallback of 10 applies only to non-collection
        // iterables, so it never applies to a List.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add((LargeFileItem) ((Pair) iterator.next()).getFirst());
        }
        return arrayList;
    }

    @Override // CoroutineScope
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.job);
    }

    public final void requestStoragePermission() {
        if (this.dialogShown) {
            return;
        }
        this.dialogShown = true;
        ((AppNavigator) this.router).showPermissionExplanationById(R.string.explanation_write_external_storage_large_files, new DispatchLambda(9, this), new DispatchLambda(10, this));
    }

    public final void startAnalysis() {
        if (this.dialogShown) {
            return;
        }
        this.dialogShown = true;
        // The flag is set before this check, so a call while itemList is loading or loaded still
        // marks dialogShown and starts no second scan.
        if (this.itemList.isLoadingOrSuccess()) {
            return;
        }
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartAnalyzeLargeFiles(this, null));
    }
}
