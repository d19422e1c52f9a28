/*
 * Runs the CPU cooler screen around a TallaRixViewModel and an AppDataSource scanner, both created
 * lazily; the view model's factory wraps the scanner in an AppListLoader. onViewCreated sets up
 * the toolbar, the list with its decoration and adapter, and the cool-down button. setupViews
 * binds the view model's temperature to the toolbar, and its uiState to the animation, list, count
 * and button. onResume starts an analysis and replays a deferred usage-access request, and
 * onDestroy cancels the view model's job before releasing the scanner. Views are fetched through
 * an id cache that clearBindings empties.
 */
package app.tallarix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import app.apps.AppDataSource;
import app.data.AppConfig;
import app.data.AppContext;
import app.divider.BaseFragment;
import app.divider.DividerDecoration;
import app.fetch2.AppListLoader;
import app.ui.ids.ResourceIds;
import app.ui.tallarix.AppListAdapter;

import com.telrinix.R;
import com.telrinix.presentation.common.view.BigToolbarView;

import java.util.HashMap;
import java.util.List;

import ui.status.ClearEvent;
import ui.status.CountEvent;
import ui.status.DataResult;
import ui.status.ErrorEvent;
import ui.view.BottomButtonHelper;
import ui.view.RecyclerViewButtonVisibilityHelper;
import ui.view.StatusBarColorHelper;

import unnamed.FragmentProvider;
import unnamed.ViewModelStoreProducer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * CPU cooler screen. It shows the CPU temperature and the running apps; its cool-down button opens
 * the result screen, which stops them. Listing the apps needs usage access.
 */
public final class TallaRixFragment extends BaseFragment<TallaRixViewModel> {
    /**
     * Filled lazily by findCachedViewById and holding views of the current layout; clearBindings
     * empties it so that lookups after the view is rebuilt do not return views of the old one.
     */
    public HashMap findViewCache;
    /**
     * One adapter per fragment instance; it outlives the view, so onViewCreated attaches it to each new list.
     */
    public final AppListAdapter adapter = new AppListAdapter();
    /**
     * Built on the first getScanner() call, which also attaches it to this fragment.
     */
    public final Lazy dataSourceLazy;
    /**
     * Resolved on the first getViewModel(); the factory below runs only when the store from
     * ViewModelStoreProducer holds no TallaRixViewModel yet.
     */
    public final Lazy viewModelLazy;
    /**
     * Set in onViewCreated, before any analysis result can arrive.
     */
    public RecyclerViewButtonVisibilityHelper buttonVisibilityHelper;

    public TallaRixFragment() {
        super(R.layout.fragment_cpu_cooler);
        final class AppDataSourceInitializer extends Lambda<AppDataSource> implements Function0<AppDataSource> {
            @Override
            public AppDataSource invoke() {
                AppDataSource dataSource = new AppDataSource();
                dataSource.attachFragment(TallaRixFragment.this);
                return dataSource;
            }

            public AppDataSourceInitializer() {
                super(0);
            }
        }
        // NONE skips locking, so the scanner must first be requested from a single thread; two
        // threads racing here could each build and attach one.
        this.dataSourceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppDataSourceInitializer());
        // Builds the view model from the navigator, an app loader over the scanner, the CPU
        // temperature source, the shared config and the application.
        final class ViewModelFactoryInitializer extends Lambda<Factory> implements Function0<Factory> {
            @Override
            public Factory invoke() {
                return new Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                        // isAssignableFrom passes only for TallaRixViewModel or one of its
                        // supertypes; a request for any other class throws.
                        if (!modelClass.isAssignableFrom(TallaRixViewModel.class)) {
                            throw new IllegalArgumentException("Unknown ViewModel class");
                        }
                        TallaRixFragment fragment = TallaRixFragment.this;
                        AppConfig appConfig = AppConfig.INSTANCE;
                        // Creating the view model forces the scanner lazy, so the data source
                        // exists and is attached whenever the view model does.
                        AppListLoader appListLoader = new AppListLoader(fragment.getScanner(), appConfig);
                        // requireActivity throws when the fragment is not attached, so the view
                        // model must first be requested while it is.
                        Activity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        return (T) new TallaRixViewModel(fragment, fragment.getMainRouter(), appListLoader, AppContext.INSTANCE, appConfig, activity.getApplication());
                    }
                };
            }

            public ViewModelFactoryInitializer() {
                super(0);
            }
        }
        FragmentProvider fragmentProvider = new FragmentProvider(2, this);
        // The factory initializer is passed, not invoked, so the factory is built only when the
        // lazy is resolved.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TallaRixViewModel.class), new ViewModelStoreProducer(2, fragmentProvider), new ViewModelFactoryInitializer());
    }

    public TallaRixViewModel getViewModel() {
        return (TallaRixViewModel) this.viewModelLazy.getValue();
    }

    public final AppDataSource getScanner() {
        return (AppDataSource) this.dataSourceLazy.getValue();
    }

    @Override
    public void setupViews() {
        // Each temperature read rewrites the toolbar title and subtitle.
        getViewModel().temperature.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // Observed with the view lifecycle owner, so this runs only while the view exists
                // and the lookups find their views.
                TextView tempView = (TextView) findCachedViewById(ResourceIds.cpu_cooler_tv_toolbar_temp);
                Intrinsics.checkNotNullExpressionValue(tempView, "cpu_cooler_tv_toolbar_temp");
                // Shows the bare value, so 42 appears as 42; no unit is added here.
                tempView.setText(String.valueOf(value));
                TextView stateView = (TextView) findCachedViewById(ResourceIds.cpu_cooler_tv_toolbar_state);
                Intrinsics.checkNotNullExpressionValue(stateView, "cpu_cooler_tv_toolbar_state");
                stateView.setText(getString(R.string.cpu_cooler_temperature));
            }
        });
        // ClearEvent starts the toolbar animation; CountEvent and ErrorEvent stop it. A CountEvent
        // fills the list and shows the cool-down button.
        getViewModel().uiState.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // Any DataResult other than the three handled types leaves the screen as it is.
                DataResult dataResult = (DataResult) value;
                BigToolbarView toolbar = (BigToolbarView) findCachedViewById(ResourceIds.cpu_cooler_big_toolbar);
                if (dataResult instanceof ClearEvent) {
                    toolbar.startAnimations();
                } else if (dataResult instanceof CountEvent) {
                    // Stopped on both result types, so the logo animates only from a ClearEvent
                    // until the next result.
                    toolbar.logoView.clearAnimation();
                    List apps = (List) ((CountEvent) dataResult).data;
                    // The event's list is stored as it is, not copied, and notifyChanged is what
                    // notifyDataSetChanged calls, so every row is rebound.
                    adapter.apps = apps;
                    adapter.mObservable.notifyChanged();
                    TextView countView = (TextView) findCachedViewById(ResourceIds.cpu_cooler_tv_running_apps_count);
                    Intrinsics.checkNotNullExpressionValue(countView, "cpu_cooler_tv_running_apps_count");
                    // The count is the number of entries, so three apps show as 3.
                    countView.setText(String.valueOf(apps.size()));
                    buttonVisibilityHelper.show(getString(R.string.cpu_cooler_cool_down));
                } else if (dataResult instanceof ErrorEvent) {
                    // An error only stops the animation; the list, count and button keep what they
                    // last showed.
                    toolbar.logoView.clearAnimation();
                }
            }
        });
    }

    @Override
    public void clearBindings() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            // Only empties the map and keeps it for the next view.
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_cpu_cooler);
        ((BigToolbarView) findCachedViewById(ResourceIds.cpu_cooler_big_toolbar)).setupToolbar((AppCompatActivity) requireActivity(), R.string.home_cpu_cooler);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ResourceIds.cpu_cooler_rv);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        recyclerView.addItemDecoration(new DividerDecoration(context, R.drawable.background_rv_bottom_decoration));
        BigToolbarView bigToolbarView = (BigToolbarView) findCachedViewById(ResourceIds.cpu_cooler_big_toolbar);
        Intrinsics.checkNotNullExpressionValue(bigToolbarView, "cpu_cooler_big_toolbar");
        BottomButtonHelper.setScrollElevationDependency(recyclerView, bigToolbarView);
        // The same adapter is set on every new list, so a rebuilt view shows the last apps until a
        // new CountEvent arrives.
        recyclerView.setAdapter(this.adapter);
        Button button = (Button) findCachedViewById(ResourceIds.cpu_cooler_bt_cool_down);
        Intrinsics.checkNotNullExpressionValue(button, "cpu_cooler_bt_cool_down");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getViewModel().coolDown();
            }
        });
        this.buttonVisibilityHelper = new RecyclerViewButtonVisibilityHelper(context, recyclerView, button, 0, 8);
    }

    @Override
    public void onResume() {
        super.onResume();
        TallaRixViewModel viewModel = getViewModel();
        // The analysis runs on each resume, so it runs again after the usage access settings.
        viewModel.startAnalysis();
        // This is a one-shot flag, cleared before asking.
        if (viewModel.pendingPermissionRequest) {
            viewModel.pendingPermissionRequest = false;
            viewModel.requestUsageStatsPermission();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the view model's coroutines, then releases the scanner before the rest of teardown runs.
        getViewModel().job.cancel(null);
        // Like getViewModel() above, this creates its object if it was never requested, only to
        // release it at once.
        getScanner().release();
        super.onDestroy();
    }

    /**
     * Caches lookups by id. Returns null with nothing cached while there is no view.
     */
    public View findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            // mView is the fragment's root view, null before the view is created and after it is
            // destroyed.
            View root = this.mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A missing id stores null, which reads back as a miss, so that id is searched again
            // on every call.
            this.findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
