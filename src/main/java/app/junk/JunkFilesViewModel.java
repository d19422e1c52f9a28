/*
 * Drives the junk-files screen. It is a CoroutineScope on the main dispatcher with its own job,
 * holds the LiveData the screen reads (scan rows, total junk size, loading) and starts work
 * through the use case. initialize and requestStoragePermission share one started flag, so
 * whichever runs first stops both from running again on this instance. During load the use case
 * calls back into onJunkFilesStateUpdated, which sends rows through itemsState.
 */
package app.junk;

import android.app.Application;
import android.content.Context;

import ui.status.EventLiveData;
import app.junk.scan.ScanAction;
import app.navigation.AppNavigator;
import app.navigation.Navigator;

import com.telrinix.R;

import java.util.List;

import unnamed.DispatchLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class JunkFilesViewModel extends AndroidViewModel implements CoroutineScope {
    /**
     * Job of every coroutine launched in this scope; it is created with no parent.
     */
    public final kotlinx.coroutines.CompletableJob job;

    public final EventLiveData<List<ScanAction>> itemsState;

    public final MutableLiveData<Long> junkFilesSize;

    public final MutableLiveData<Boolean> loading;

    /**
     * Set by the first call to initialize or requestStoragePermission, and never reset in this
     * class.
     */
    public boolean started;

    public final Context context;

    public final Navigator router;

    public final JunkFileItemsUseCase junkFileItemsUseCase;

    public final void initialize() {
        if (this.started) {
            return;
        } else {
            this.started = true;
        }

        // The quick scan starts only when itemsState.isLoadingOrSuccess() returns false.
        if (!itemsState.isLoadingOrSuccess()) {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuickScanSuspendLambda(this, null));
        }
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        // A new value on every call, always built from Dispatchers.getMain() and the same job.
        return Dispatchers.getMain().plus(job);
    }

    /**
     * actionState is only checked for null; the launched update carries the list alone.
     */
    public void onJunkFilesStateUpdated(JunkScanState actionState, List<ScanAction> items) {
        Intrinsics.checkNotNullParameter(actionState, "actionState");
        Intrinsics.checkNotNullParameter(items, "items");
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JunkFilesStateUpdate(this, items, null));
    }

    public final void requestStoragePermission() {
        if (this.started) {
            return;
        } else {
            this.started = true;
        }

        // DispatchLambda(5, this) and DispatchLambda(6, this) are passed to the router as the
        // explanation's two callbacks, in that order.
        DispatchLambda onGranted = new DispatchLambda(5, this);
        DispatchLambda onRefused = new DispatchLambda(6, this);
        ((AppNavigator) this.router).showPermissionExplanationById(R.string.explanation_write_external_storage_junk_files, onGranted, onRefused);
    }

    public JunkFilesViewModel(Context context, Navigator router, JunkFileItemsUseCase junkFileItemsUseCase, Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(junkFileItemsUseCase, "junkFileItemsUseCase");
        Intrinsics.checkNotNullParameter(application, "application");
        this.context = context;
        this.router = router;
        this.junkFileItemsUseCase = junkFileItemsUseCase;
        this.job = JobKt.Job(null);
        this.itemsState = new EventLiveData<>();
        this.junkFilesSize = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
    }
}
