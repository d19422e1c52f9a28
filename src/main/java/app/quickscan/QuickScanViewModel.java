/*
 * Holds the state of the quick scan screen and serves as its own coroutine scope on the main
 * thread. startQuickScan marks uiState as loading and launches the scan.
 * requestUsageStatsPermission posts an error event and then shows the explanation dialog through
 * the navigator. showScanResult opens the result screen with the done text. Coroutines started
 * here run in Dispatchers.getMain() plus job, so cancelling job stops all of them. The fragment
 * supplies strings, and the router must be an AppNavigator whose static fragmentManager is already
 * set.
 */
package app.quickscan;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.info.AppInfo;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import app.permission.PermissionExplanationDialog;
import app.quickscan.adapter.AppItem;
import app.domain.repository.AppRepository;
import app.fetch2.AppListLoader;
import app.fetch2.GetUsedRamPercentUseCase;

import com.telrinix.R;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import ui.status.ClearEvent;
import ui.status.ErrorEvent;
import ui.status.EventLiveData;

import unnamed.DispatchLambda;

public final class QuickScanViewModel extends AndroidViewModel implements CoroutineScope {
    public final MutableLiveData<Integer> usedRamPercent = new MutableLiveData<>();
    /**
     * Parent job of every coroutine launched in this scope; getCoroutineContext adds it to the
     * main dispatcher.
     */
    public final CompletableJob job = JobKt.Job(null);
    public final EventLiveData<List<AppItem>> uiState = new EventLiveData<>();
    public final Navigator router;
    /**
     * Starts as an empty list, so reads before any scan see no apps rather than null.
     */
    public List<Pair<AppItem, AppInfo>> runningApps = CollectionsKt.emptyList();
    public final GetUsedRamPercentUseCase getUsedRamPercent;
    public final QuickScanFragment context;
    public final AppRepository appRepository;
    public final AppListLoader getRunningApps;
    public boolean pendingPermissionRequest;

    /**
     * Posts the permission event first, which ends the loading state, so startQuickScan runs again
     * on the return from the settings. Then it shows the explanation dialog.
     */
    public final void requestUsageStatsPermission() {
        this.uiState.setValue(new ErrorEvent(new Exception("onNeedPackageUsageStatsPermission")));
        Fragment fragment = this.context;
        // The app name is put into the explanation format string, giving one finished text for the
        // dialog.
        String text = fragment.getString(R.string.explanation_usage_access_cpu_cooler, fragment.getString(R.string.app_name));
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(\n     …tring.app_name)\n        )");
        Navigator navigator = this.router;
        // Both dialog callbacks hold this view model, so the dialog can call back into it on
        // either choice.
        DispatchLambda onGivePermission = new DispatchLambda(13, this);
        AppNavigator appNavigator = (AppNavigator) navigator;
        Intrinsics.checkNotNullParameter(text, "textExplanation");
        Intrinsics.checkNotNullParameter(onGivePermission, "onGivePermission");
        Intrinsics.checkNotNullParameter(text, "textExplanation");
        PermissionExplanationDialog dialog = new PermissionExplanationDialog();
        Bundle bundle = new Bundle(1);
        // The arguments bundle, sized for one entry, carries only the finished explanation text.
        bundle.putString("com.telrinix.ARG_TEXT_EXPLANATION_RES", text);
        dialog.setArguments(bundle);
        dialog.onGivePermission = onGivePermission;
        dialog.onCancel = new DispatchLambda(14, this);
        // The dialog needs the navigator's static fragment manager. If it was never set, the
        // Kotlin helper throws UninitializedPropertyAccessException before show is reached.
        FragmentManager fragmentManager = AppNavigator.fragmentManager;
        if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
            throw null;
        }
        dialog.show(fragmentManager, PermissionExplanationDialog.TAG);
    }

    /**
     * Passes both flags to the result screen unchanged, together with the fixed quick scan
     * colours, background and the done text.
     */
    public final void showScanResult(boolean isLoading, boolean isPermission) {
        Navigator navigator = this.router;
        String text = this.context.getString(R.string.done_good);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.done_good)");
        ((AppNavigator) navigator).openResultScreen(R.color.status_bar_color_quick_scan, R.drawable.background_home, R.color.home_gradient_start_color, text, isLoading, isPermission, true, true);
    }

    /**
     * Does nothing while a scan is loading or has listed the apps, so one scan runs at a time.
     */
    public final void startQuickScan() {
        if (!this.uiState.isLoadingOrSuccess()) {
            // Marked as loading at once, so a second call before the coroutine runs launches nothing.
            this.uiState.setValue(ClearEvent.INSTANCE);
            StartQuickScanLambdaKt.launchQuickScan(this);
        }
    }

    /**
     * Combines Dispatchers.getMain() with job, so cancelling job stops the coroutines launched here.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.job);
    }

    public QuickScanViewModel(QuickScanFragment context, Navigator router, AppListLoader getRunningApps, GetUsedRamPercentUseCase getUsedRAMPercentUseCase, AppRepository appRepository, Application application) {
        // AndroidViewModel keeps the application; the other five dependencies are checked for null
        // and stored below.
        super(application);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(getRunningApps, "getRunningApps");
        Intrinsics.checkNotNullParameter(getUsedRAMPercentUseCase, "getUsedRAMPercentUseCase");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.context = context;
        this.router = router;
        this.getRunningApps = getRunningApps;
        this.getUsedRamPercent = getUsedRAMPercentUseCase;
        this.appRepository = appRepository;
    }
}
