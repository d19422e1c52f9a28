package app.cleaner.whatsapp;

import android.content.Context;

import com.telrinix.R;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ui.status.EventLiveData;
import ui.status.IndexedItem;
import app.filelist.FileSizeItem;
import unnamed.DispatchLambda;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import storage.files.CleanableCategory;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the categories as (item, category) pairs along with the LiveData the fragment observes.
 * Coroutines launched here run on Dispatchers.getMain() combined with job.
 */
public final class WhatsAppViewModel extends ViewModel implements CoroutineScope {
    /**
     * The order matches the adapter's positions. ToggleSelectionAction and itemChange index into
     * this list.
     */
    public final List<Pair<FileSizeItem, CleanableCategory>> items;
    /**
     * Set by loadCategories, requestPermission and the fragment. No code in this class clears it.
     */
    public boolean isPending;
    public final CompletableJob job;

    public final EventLiveData categoriesLive = new EventLiveData<>();
    public final Context context;
    public final MutableLiveData<Boolean> permissionAnswerLive = new MutableLiveData<>();
    public final MutableLiveData<IndexedItem<FileSizeItem>> itemChange = new MutableLiveData<>();
    public final Navigator router;
    public final EventLiveData remainingCategoriesLive = new EventLiveData<>();
    public final EventLiveData<Integer> selectedCountLive = new EventLiveData<>();

    /**
     * Returns the first element of each pair, in order. viewModel serves only as a null check.
     */
    public static final List toCategoryItems(WhatsAppViewModel viewModel, List list) {
        if (viewModel != null) {
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                arrayList.add((FileSizeItem) ((Pair) iterator.next()).getFirst());
            }
            return arrayList;
        }
        throw null;
    }

    /**
     * Runs at most once while isPending is set. It also skips the launch when
     * categoriesLive.isLoadingOrSuccess() is true.
     */
    public final void loadCategories() {
        if (this.isPending) {
            return;
        }
        this.isPending = true;
        if (!this.categoriesLive.isLoadingOrSuccess()) {
            AnalyzeCategoriesCoroutineKt.startAnalyzeCategories(this);
        }
    }

    public WhatsAppViewModel(Context context, Navigator router) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(router, "router");
        this.context = context;
        this.router = router;
        this.job = JobKt.Job(null);
        this.items = new ArrayList<>();
    }

    public final void requestPermission() {
        if (!this.isPending) {
            this.isPending = true;
            ((AppNavigator) this.router).showPermissionExplanationById(R.string.explanation_write_external_storage_whatsapp, new DispatchLambda(15, this), new DispatchLambda(16, this));
        }
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.job);
    }
}
