/*
 * Holds the battery report state: a list of pairs of a row item and its AppInfo, the collected
 * package names, and four LiveData channels that the fragment observes. loadApps adds the saved
 * packages to selectedPackages and starts the analysis coroutine unless one is already loading.
 * requestUsagePermission posts an error event and shows an explanation dialog through the
 * navigator's fragment manager. showResult builds the done text from a count and opens the result
 * screen. Coroutines run on the main dispatcher under job, which the fragment cancels in
 * onDestroy.
 */
package app.battery;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.info.AppInfo;
import app.data.AppConfig;
import app.domain.repository.AppRepository;
import app.fetch2.AppListLoader;
import ui.status.ClearEvent;
import ui.status.ErrorEvent;
import ui.status.EventLiveData;
import ui.status.IndexedItem;
import app.battery.apps.BatteryAppItem;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import app.permission.PermissionExplanationDialog;

import com.telrinix.R;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import java.util.ArrayList;
import java.util.List;

import unnamed.DispatchLambda;

public final class BatteryReportViewModel
        extends AndroidViewModel
        implements CoroutineScope {
    /**
     * Read and cleared by the fragment's onResume; while true, the next resume calls
     * requestUsagePermission.
     */
    public boolean shouldRefresh;
    public final BatteryReportFragment fragment;
    public final Navigator router;
    public final AppListLoader getRunningApps;
    public final AppRepository appRepository;
    public final CompletableJob job;
    /**
     * Rows are addressed by index: AppToggleHandler flips the item at a position, and
     * HibernateClickListener removes checked pairs.
     */
    public List<Pair<BatteryAppItem, AppInfo>> apps;
    /**
     * Entries are only appended, by loadApps and by the hibernate click, so repeated loads add the
     * same names again; duplicates collapse only when the list is stored with CollectionsKt.toSet.
     */
    public List<String> selectedPackages;
    public final EventLiveData<List<BatteryAppItem>> permissionEvent;
    public final MutableLiveData<IndexedItem<BatteryAppItem>> itemChange;
    public final EventLiveData<Integer> countEvent;
    public final EventLiveData<List<BatteryAppItem>> selectionEvent;

    public BatteryReportViewModel(BatteryReportFragment fragment, Navigator router, AppListLoader getRunningApps, AppRepository appRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(fragment, "context");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(getRunningApps, "getRunningApps");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.fragment = fragment;
        this.router = router;
        this.getRunningApps = getRunningApps;
        this.appRepository = appRepository;
        // The job has no parent, and cancelling it stops every coroutine launched from this scope.
        this.job = JobKt.Job(null);
        this.apps = new ArrayList<>();
        this.selectedPackages = new ArrayList<>();
        this.permissionEvent = new EventLiveData<>();
        this.itemChange = new MutableLiveData<>();
        this.countEvent = new EventLiveData<>();
        this.selectionEvent = new EventLiveData<>();
    }

    public final void requestUsagePermission() {
        // Observers of permissionEvent receive the error before the dialog is built.
        permissionEvent.setValue(new ErrorEvent(new Exception("onNeedPackageUsageStatsPermission")));
        Fragment fragment = this.fragment;
        String resourceString = this.fragment.getString(R.string.explanation_usage_access_battery_saver, fragment.getString(R.string.app_name));
        Intrinsics.checkNotNullExpressionValue(resourceString, "context.getString(R.stri\u2026tring(R.string.app_name))");
        Navigator navigator = this.router;
        DispatchLambda dispatchLambda = new DispatchLambda(0, this);
        AppNavigator appNavigator = (AppNavigator) navigator;
        Intrinsics.checkNotNullParameter(resourceString, "textExplanation");
        Intrinsics.checkNotNullParameter(dispatchLambda, "onGivePermission");
        Intrinsics.checkNotNullParameter(resourceString, "textExplanation");
        PermissionExplanationDialog dialog = new PermissionExplanationDialog();
        Bundle bundle = new Bundle(1);
        // The explanation text reaches the dialog through its arguments bundle under this key.
        bundle.putString("com.telrinix.ARG_TEXT_EXPLANATION_RES", resourceString);
        dialog.setArguments(bundle);
        dialog.onGivePermission = dispatchLambda;
        dialog.onCancel = new DispatchLambda(1, this);
        // AppNavigator.fragmentManager must be set before this call. Otherwise Intrinsics throws and the
        // method throws.
        FragmentManager fragmentManager = AppNavigator.fragmentManager;
        if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentManager");
            throw null;
        }
        dialog.show(fragmentManager, PermissionExplanationDialog.TAG);
    }

    public final void loadApps() {
        // The repository is cast to AppConfig, and its saved list to ArrayList; any other
        // implementation would throw ClassCastException here.
        ArrayList<String> savedPackages = (ArrayList) ((AppConfig) this.appRepository).getLastExecutedApps();

        for (String packageName : savedPackages) {
            this.selectedPackages.add(packageName);
        }
        // The analysis starts only while none is loading. ClearEvent is set before the launch, so
        // a second call before the coroutine runs starts nothing.
        if (!this.permissionEvent.isLoading()) {
            this.permissionEvent.setValue(ClearEvent.INSTANCE);
            BatteryAnalyzeAppsCoroutineKt.launchAnalysis(this);
        }
    }

    /**
     * isLoading, isPermission and isInterAds are forwarded unchanged to openResultScreen.
     */
    public final void showResult(int size, boolean isLoading, boolean isPermission, boolean isInterAds) {
        String text = this.fragment.getString(R.string.done_battery_report, size);
        Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026one_battery_report, size)");
        // The count picks the wording: a size of 1 uses the singular string, while 0 or 3 keep the
        // general one.
        if (size == 1) {
            text = this.fragment.getString(R.string.done_battery_report_one, size);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026battery_report_one, size)");
        }
        ((AppNavigator) this.router).openResultScreen(R.color.status_bar_color_battery_report, R.drawable.background_battery_report, R.color.battery_report_gradient_start_color, text, isLoading, isPermission, true, isInterAds);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched from this model run in Dispatchers.getMain() combined with this model's job.
        return Dispatchers.getMain().plus(this.job);
    }
}
