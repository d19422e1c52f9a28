/*
 * Runs the app manager screen: a RecyclerView of apps, a toolbar whose elevation follows
 * scrolling, and a delete-selected button. The constructor only sets up three lazies, which are
 * resolved on first use: an AppDataSource bound to this fragment and used as delete controller, a
 * status dialog presenter, and the AppManagerViewModel, whose factory itself reads the delete
 * controller. onViewCreated first lets the base class call setupViews, which subscribes observers
 * and may start the app load, and then wires the views. onDestroyView releases the controller,
 * cancels the view model's job and empties the view cache.
 */
package app.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.apps.AppDataSource;
import app.divider.BaseFragment;
import app.divider.DividerDecoration;
import ui.view.BottomButtonHelper;
import ui.view.RecyclerViewButtonVisibilityHelper;
import ui.view.StatusBarColorHelper;
import ui.status.ClearEvent;
import app.manager.item.AppManagerAdapter;
import app.presentation.status.StatusDialogPresenter;

import com.telrinix.R;
import com.telrinix.presentation.common.view.SmallToolbarView;

import java.util.HashMap;

import unnamed.SelectedCountObserver;
import unnamed.FragmentProvider;
import unnamed.AppListObserver;
import unnamed.ViewModelStoreProducer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppManagerFragment extends BaseFragment<AppManagerViewModel> {
    /**
     * Created at the end of onViewCreated from the list and the delete button, using the default
     * bottom padding.
     */
    public RecyclerViewButtonVisibilityHelper buttonVisibilityHelper;
    /**
     * Yields the AppDataSource used as delete controller; the first read creates it and attaches
     * this fragment.
     */
    public final Lazy dataSourceLazy;
    /**
     * Yields the StatusDialogPresenter, created from the activity on first read.
     */
    public final Lazy presenterLazy;
    /**
     * Yields the AppManagerViewModel built by AppManagerViewModelFactory on first read.
     */
    public final Lazy appManagerViewModelLazy;
    /**
     * Belongs to the fragment rather than the view, so onDestroyView does not replace it;
     * AppAdapterObserver reads this field directly.
     */
    public AppManagerAdapter adapter = new AppManagerAdapter();
    /**
     * Maps view ids to views for getCachedView; it is emptied when the view is destroyed so views
     * from an old layout are not reused.
     */
    public HashMap viewCache;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base implementation calls setupViews here, so the view model observers are
        // registered before any of the views below are wired.
        super.onViewCreated(view, bundle);
        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_app_manager);
        ((SmallToolbarView) getCachedView(ResourceIds.app_manager_small_toolbar)).setupToolbar((AppCompatActivity) requireActivity(), R.string.app_manager_title);
        // Row clicks go to ItemToggleHandler, which flips the item's selection in the view model.
        this.adapter.itemClickListener = new ItemToggleHandler(this);
        // Repeated getCachedView calls with the same id return the one cached RecyclerView, so
        // every lookup of app_manager_rv below uses the same instance.
        RecyclerView recyclerView = (RecyclerView) getCachedView(ResourceIds.app_manager_rv);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        recyclerView.addItemDecoration(new DividerDecoration(context, R.drawable.background_rv_bottom_decoration));
        RecyclerView elevationRecyclerView = (RecyclerView) getCachedView(ResourceIds.app_manager_rv);
        Intrinsics.checkNotNullExpressionValue(elevationRecyclerView, "app_manager_rv");
        SmallToolbarView smallToolbarView = (SmallToolbarView) getCachedView(ResourceIds.app_manager_small_toolbar);
        Intrinsics.checkNotNullExpressionValue(smallToolbarView, "app_manager_small_toolbar");
        // From here on the toolbar's elevation follows the list's scroll offset through an
        // ElevationScrollListener.
        BottomButtonHelper.setScrollElevationDependency(elevationRecyclerView, smallToolbarView);
        RecyclerView adapterRecyclerView = (RecyclerView) getCachedView(ResourceIds.app_manager_rv);
        Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "app_manager_rv");
        adapterRecyclerView.setAdapter(this.adapter);
        ((Button) getCachedView(ResourceIds.app_manager_bt_delete_selected)).setOnClickListener(new DeleteSelectedListener(this));
        // T() released the controller, so a view made again from the back stack attaches it anew.
        getDeleteController().attachFragment(this);
        Context helperContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(helperContext, "requireContext()");
        RecyclerView helperRecyclerView = (RecyclerView) getCachedView(ResourceIds.app_manager_rv);
        Intrinsics.checkNotNullExpressionValue(helperRecyclerView, "app_manager_rv");
        Button button = (Button) getCachedView(ResourceIds.app_manager_bt_delete_selected);
        Intrinsics.checkNotNullExpressionValue(button, "app_manager_bt_delete_selected");
        // The explicit padding is 0, but mask 8 replaces it with the default of button height plus
        // two margins.
        this.buttonVisibilityHelper = new RecyclerViewButtonVisibilityHelper(helperContext, helperRecyclerView, button, 0, 8);
    }

    /**
     * Returns null while mView is null, without caching; otherwise keeps each findViewById result per
     * id until the cache is cleared.
     */
    public View getCachedView(int id) {
        // The map is created on first lookup, and again after nothing has yet been cached.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.mView;
            if (root == null) {
                return null;
            }
            // An id that is not in the layout yields null, which is stored as well; since get then
            // returns null, the lookup is repeated on the next call.
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Only builds the lazies here. Nothing that needs the context or activity runs until a lazy is
     * first read, because requireContext and requireActivity throw while the fragment is not
     * attached.
     */
    public AppManagerFragment() {
        super(R.layout.fragment_app_manager);
        // NONE means the lazies use no locking, so they assume they are read from one thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        final class AppDataSourceInitializer extends Lambda<AppDataSource> implements Function0<AppDataSource> {
            @Override
            public final AppDataSource invoke() {
                AppDataSource appDataSource = new AppDataSource();
                // The data source gets this fragment when it is created; onViewCreated attaches
                // the fragment again after onDestroyView has released it.
                appDataSource.attachFragment(AppManagerFragment.this);
                return appDataSource;
            }

            public AppDataSourceInitializer() {
                super(0);
            }
        }
        this.dataSourceLazy = LazyKt.lazy(mode, new AppDataSourceInitializer());
        final class PresenterInitializer extends Lambda<StatusDialogPresenter> implements Function0<StatusDialogPresenter> {
            @Override
            public StatusDialogPresenter invoke() {
                // The requireActivity() result must be an AppCompatActivity, or the cast fails.
                return new StatusDialogPresenter((AppCompatActivity) AppManagerFragment.this.requireActivity(), null);
            }

            public PresenterInitializer() {
                super(0);
            }
        }
        this.presenterLazy = LazyKt.lazy(mode, new PresenterInitializer());
        final class ViewModelFactoryInitializer extends Lambda<Factory> implements Function0<Factory> {
            @Override
            public Factory invoke() {
                Context context = AppManagerFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Reading the delete controller forces dataSourceLazy, so the view model and the
                // fragment share one AppDataSource instance.
                AppDataSource appDataSource = AppManagerFragment.accessDeleteController(AppManagerFragment.this);
                return new AppManagerViewModelFactory(context, appDataSource);
            }

            public ViewModelFactoryInitializer() {
                super(0);
            }
        }
        ViewModelFactoryInitializer factory = new ViewModelFactoryInitializer();
        FragmentProvider fragmentProvider = new FragmentProvider(0, this);
        // The view model is built with AppManagerViewModelFactory, which needs requireContext() and the delete
        // controller, so it is obtained only on first use.
        this.appManagerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppManagerViewModel.class), new ViewModelStoreProducer(0, fragmentProvider), factory);
    }

    @Override
    public void onDestroyView() {
        // The controller is released and the view model's job is cancelled before the base class's
        // teardown. The base class then calls clearBindings, which empties viewCache.
        getDeleteController().release();
        // Passing null cancels without a cause, which stops any work still running in the view
        // model's job.
        getAppManagerViewModel().job.cancel(null);
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Empties viewCache so that getCachedView looks views up again in the next layout instead of
     * returning views from the destroyed one.
     */
    @Override
    public void clearBindings() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes are forwarded; the result Intent is not passed on.
        getDeleteController().onActivityResult(requestCode, resultCode);
    }

    /**
     * Observers are tied to the view lifecycle owner, so they stop when the view is destroyed and
     * are added again each time the view is created.
     */
    @Override
    public void setupViews() {
        AppManagerViewModel viewModel = getAppManagerViewModel();
        viewModel.apps.observe(getViewLifecycleOwner(), new AppListObserver<>(0, this));
        viewModel.itemChange.observe(getViewLifecycleOwner(), new AppAdapterObserver<>(this));
        viewModel.selectedCount.observe(getViewLifecycleOwner(), new SelectedCountObserver<>(0, this));
        viewModel.remainingApps.observe(getViewLifecycleOwner(), new AppListObserver<>(1, this));
        // start loading the apps unless a load is running or already finished
        if (!viewModel.apps.isLoadingOrSuccess()) {
            // Setting ClearEvent first marks apps as loading. isLoadingOrSuccess then returns
            // true, so a later setupViews call after the view is recreated does not start a second
            // load.
            viewModel.apps.setValue(ClearEvent.INSTANCE);
            AppListLoadCoroutineKt.startLoadingApps(viewModel);
        }
    }

    /**
     * Static accessor for the presenter; the first call creates it with the current activity.
     */
    public static final StatusDialogPresenter presenterOf(AppManagerFragment fragment) {
        return (StatusDialogPresenter) fragment.presenterLazy.getValue();
    }

    /**
     * Static accessor used by the view model factory to reach the delete controller.
     */
    public static final AppDataSource accessDeleteController(AppManagerFragment fragment) {
        return fragment.getDeleteController();
    }

    /**
     * The first call creates the AppDataSource and attaches this fragment; later calls return the
     * same instance.
     */
    public final AppDataSource getDeleteController() {
        return (AppDataSource) this.dataSourceLazy.getValue();
    }

    /**
     * The first call builds the view model through ViewModelFactoryInitializer, which requires the
     * fragment to be attached.
     */
    public AppManagerViewModel getAppManagerViewModel() {
        return (AppManagerViewModel) this.appManagerViewModelLazy.getValue();
    }
}
