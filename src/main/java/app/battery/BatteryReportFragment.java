/*
 * Shows the battery report screen: a RecyclerView of apps, each with a toggle, plus a hibernate
 * button that acts on the checked apps. The view model is created lazily through a factory that
 * shares one lazily made AppDataSource with the app list loader. Views are found through an id
 * cache that clearBindings empties when the view is destroyed. setupViews binds the view model's
 * LiveData to observers, and item taps flow through AppToggleHandler into the view model and back
 * to the adapter through ListUpdateObserver. onResume reloads apps, checks usage access, and may
 * ask the view model to request permission.
 */
package app.battery;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.apps.AppDataSource;
import app.data.AppConfig;
import app.fetch2.AppListLoader;
import app.divider.BaseFragment;
import app.divider.DividerDecoration;
import ui.view.BottomButtonHelper;
import ui.view.RecyclerViewButtonVisibilityHelper;
import ui.view.StatusBarColorHelper;
import app.battery.apps.BatteryAppAdapter;
import app.navigation.Navigator;

import com.telrinix.R;
import com.telrinix.presentation.common.view.BigToolbarView;

import java.util.HashMap;

import unnamed.BatteryReportObserver;
import unnamed.FragmentProvider;
import unnamed.ViewModelStoreProducer;
import unnamed.SelectedCountObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BatteryReportFragment extends BaseFragment<BatteryReportViewModel> {
    /**
     * Maps view ids to views, created on first lookup. It must be emptied with each destroyed
     * view, or lookups would keep returning views from the old layout.
     */
    public HashMap _$_findViewCache;
    /**
     * Made once per fragment, so it outlives any one view, and onViewCreated attaches it to each
     * new RecyclerView.
     */
    public final BatteryAppAdapter appAdapter;
    /**
     * Built on first getValue, then shared with the view model's AppListLoader; onDestroy releases
     * it.
     */
    public final Lazy dataSourceLazy;
    public RecyclerViewButtonVisibilityHelper bottomBarHelper;
    /**
     * The first getViewModel call builds the view model through ViewModelFactoryProvider; later
     * calls return the same instance.
     */
    public final Lazy viewModelLazy;

    /**
     * Looks up views by id and caches each result. It returns null without caching when mView is null,
     * and a null lookup is retried on the next call.
     */
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A missing key and a stored null both come back as null, so both lead to a fresh lookup
        // on mView.
        View findViewById = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (findViewById == null) {
            View K = this.mView;
            if (K == null) {
                return null;
            }
            findViewById = K.findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), findViewById);
        }
        return findViewById;
    }

    @Override
    public void onDestroy() {
        // The view model's coroutines stop before the data source they read is released.
        getViewModel().job.cancel(null);
        ((AppDataSource) this.dataSourceLazy.getValue()).release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clearing after the parent's teardown drops every cached view of the destroyed layout.
        super.onDestroyView();
        clearBindings();
    }

    @Override
    public void setupViews() {
        BatteryReportViewModel viewModel = getViewModel();
        // The observers are bound to the view's lifecycle owner, so LiveData removes them when the
        // view is destroyed.
        viewModel.permissionEvent.observe(getViewLifecycleOwner(), new BatteryReportObserver<>(0, this));
        viewModel.itemChange.observe(getViewLifecycleOwner(), new ListUpdateObserver<>(this));
        viewModel.countEvent.observe(getViewLifecycleOwner(), new SelectedCountObserver<>(1, this));
        viewModel.selectionEvent.observe(getViewLifecycleOwner(), new BatteryReportObserver<>(1, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Apps are loaded again each time this runs, on top of the load in onViewCreated.
        getViewModel().loadApps();
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Without usage access the hibernate button is forced visible (0 is View.VISIBLE) and
        // relabeled to ask for permissions; with access this step leaves the button as it is.
        if (!hasUsageAccess(activity)) {
            Button button = (Button) findCachedView(ResourceIds.battery_bt_hibernate);
            Intrinsics.checkNotNullExpressionValue(button, "battery_bt_hibernate");
            button.setVisibility(0);
            Button buttonToRelabel = (Button) findCachedView(ResourceIds.battery_bt_hibernate);
            Intrinsics.checkNotNullExpressionValue(buttonToRelabel, "battery_bt_hibernate");
            buttonToRelabel.setText(this.getString(R.string.battery_report_give_permissions));
        }
        BatteryReportViewModel viewModel = this.getViewModel();
        // shouldRefresh acts as a one-shot flag: it is cleared before the request, so later
        // resumes do not ask again until something sets it once more.
        if (viewModel.shouldRefresh) {
            viewModel.shouldRefresh = false;
            viewModel.requestUsagePermission();
        }
    }

    public BatteryReportViewModel getViewModel() {
        return (BatteryReportViewModel) this.viewModelLazy.getValue();
    }

    // Whether the app has been granted usage access (android:get_usage_stats)
    @TargetApi(value = 19)
    public final boolean hasUsageAccess(Context context) {
        int mode;
        // "appops" is the app ops system service; if it is unavailable, the result stays false.
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
        boolean granted = false;
        if (appOpsManager != null) {
            // From API 29 the call uses unsafeCheckOpNoThrow, and older devices use
            // checkOpNoThrow; both return a mode instead of throwing.
            if (Build.VERSION.SDK_INT >= 29) {
                mode = appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
            } else {
                mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName());
            }
            // 0 is AppOpsManager.MODE_ALLOWED; every other mode, including the default mode,
            // counts as not granted.
            if (mode == 0) {
                granted = true;
            }
        }
        return granted;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_battery_report);
        ((BigToolbarView) findCachedView(ResourceIds.battery_big_toolbar)).setupToolbar((AppCompatActivity) requireActivity(), R.string.battery_report_title);
        TextView titleView = (TextView) findCachedView(ResourceIds.battery_report_tv_toolbar_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "battery_report_tv_toolbar_title");
        // 4 is View.INVISIBLE, which hides the title but keeps its layout space.
        titleView.setVisibility(4);
        TextView subtitleView = (TextView) findCachedView(ResourceIds.battery_report_tv_toolbar_text);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "battery_report_tv_toolbar_text");
        // The explanation string takes the app name as its format argument, the same text the
        // permission dialog shows.
        subtitleView.setText(getString(R.string.explanation_usage_access_battery_saver, getString(R.string.app_name)));
        // Taps reach AppToggleHandler, which updates the view model; the resulting itemChange is
        // applied back to this adapter by ListUpdateObserver.
        appAdapter.onItemClick = new AppToggleHandler(this);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.battery_rv);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A decoration is added to each newly created RecyclerView, which starts with none.
        recyclerView.addItemDecoration(new DividerDecoration(context, R.drawable.background_rv_bottom_decoration));
        RecyclerView elevationRecyclerView = (RecyclerView) findCachedView(ResourceIds.battery_rv);
        Intrinsics.checkNotNullExpressionValue(elevationRecyclerView, "battery_rv");
        BigToolbarView bigToolbarView = (BigToolbarView) findCachedView(ResourceIds.battery_big_toolbar);
        Intrinsics.checkNotNullExpressionValue(bigToolbarView, "battery_big_toolbar");
        // Ties the toolbar's elevation to how far the list has scrolled.
        BottomButtonHelper.setScrollElevationDependency(elevationRecyclerView, bigToolbarView);
        RecyclerView adapterRecyclerView = (RecyclerView) findCachedView(ResourceIds.battery_rv);
        Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "battery_rv");
        adapterRecyclerView.setAdapter(appAdapter);
        ((Button) findCachedView(ResourceIds.battery_bt_hibernate)).setOnClickListener(new HibernateClickListener(this));
        Context helperContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(helperContext, "requireContext()");
        RecyclerView helperRecyclerView = (RecyclerView) findCachedView(ResourceIds.battery_rv);
        Intrinsics.checkNotNullExpressionValue(helperRecyclerView, "battery_rv");
        Button button = (Button) findCachedView(ResourceIds.battery_bt_hibernate);
        Intrinsics.checkNotNullExpressionValue(button, "battery_bt_hibernate");
        this.bottomBarHelper = new RecyclerViewButtonVisibilityHelper(helperContext, helperRecyclerView, button, 0, 8);
        // This is the first load for a new view; onResume then loads again.
        this.getViewModel().loadApps();
    }

    public BatteryReportFragment() {
        // The layout id is handed to the base class, which inflates it as this fragment's view.
        super(R.layout.fragment_battery_report);
        this.appAdapter = new BatteryAppAdapter();

        final class DataSourceProvider extends Lambda<AppDataSource> implements Function0<AppDataSource> {
            @Override
            public AppDataSource invoke() {
                AppDataSource dataSource = new AppDataSource();
                // The data source is attached to this fragment before anything uses it.
                dataSource.attachFragment(BatteryReportFragment.this);
                return dataSource;
            }

            public DataSourceProvider() {
                super(0);
            }
        }
        // LazyThreadSafetyMode.NONE does no locking, so the first read must not race with another
        // thread; here it is read from lifecycle callbacks and the factory provider.
        this.dataSourceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DataSourceProvider());

        // Builds the view model factory from this fragment's dependencies
        final class ViewModelFactoryProvider extends Lambda<Factory> implements Function0<Factory> {
            @Override
            public Factory invoke() {
                AppConfig repository = AppConfig.INSTANCE;
                BatteryReportFragment fragment = BatteryReportFragment.this;
                // The router comes from the fragment's main router and is handed both to the
                // factory and to the view model.
                Navigator router = fragment.getMainRouter();
                // The loader shares the lazily made data source instead of creating its own.
                AppDataSource dataSource = (AppDataSource) BatteryReportFragment.this.dataSourceLazy.getValue();
                AppListLoader getRunningApps = new AppListLoader(dataSource, repository);
                Activity activity = BatteryReportFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                return new BatteryReportViewModelFactory(fragment, router, getRunningApps, repository, application);
            }

            public ViewModelFactoryProvider() {
                super(0);
            }
        }

        final ViewModelFactoryProvider factory = new ViewModelFactoryProvider();
        FragmentProvider frProvider = new FragmentProvider(1, this);
        // The view model is stored in the store supplied by ViewModelStoreProducer around
        // frProvider, and the factory provider runs only when that store has no instance yet.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BatteryReportViewModel.class), new ViewModelStoreProducer(1, frProvider), factory);
    }

    @Override
    public void clearBindings() {
        HashMap hashMap = this._$_findViewCache;
        // The cache is null if no view was ever looked up, and then there is nothing to clear.
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
