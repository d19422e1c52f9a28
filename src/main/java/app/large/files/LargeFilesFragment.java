/*
 * Screen that lists large files from external storage and lets the user check and delete them. The
 * view model is built through LargeFilesViewModelFactory. Buttons and adapter rows get listeners
 * that launch view-model tasks, and the model's LiveData are observed to update the list,
 * selection count and permission state. Each resume checks the write-storage permission and then
 * either starts analysis, shows the rationale or requests it; onRequestPermissionsResult handles
 * the answer. A lazily built StatusDialogPresenter is dismissed when deletion results arrive, and
 * the result screen then opens through the navigator.
 */
package app.large.files;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.divider.BaseFragment;
import app.divider.DividerDecoration;
import ui.view.BottomButtonHelper;
import ui.view.RecyclerViewButtonVisibilityHelper;
import ui.view.StatusBarColorHelper;
import app.largefiles.LargeFilesAdapter;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import app.presentation.status.CleanerNavigationCallback;
import app.presentation.status.StatusDialogPresenter;

import com.telrinix.R;
import com.telrinix.presentation.common.view.SmallToolbarView;
import com.telrinix.presentation.view.main.MainActivity;

import java.util.HashMap;
import java.util.List;

import unnamed.DispatchLambda;
import unnamed.FragmentProvider;
import unnamed.LargeFilesObserver;
import unnamed.PermissionAnswerObserver;
import unnamed.ViewModelStoreProducer;
import unnamed.SelectedCountObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Implements CleanerNavigationCallback so the presenter can call back into the screen. hide() pops
 * it with a back press, and show() does nothing.
 */
public final class LargeFilesFragment extends BaseFragment<LargeFilesViewModel> implements CleanerNavigationCallback {
    /**
     * Built once on its first getValue(). It needs requireActivity(), so it must not be read before the
     * fragment is attached.
     */
    public final Lazy presenterLazy;
    /**
     * Assigned at the end of onViewCreated with the list and the delete button. It is null until a
     * view has been created.
     */
    public RecyclerViewButtonVisibilityHelper buttonVisibilityHelper;
    /**
     * View lookups keyed by id. findCachedView fills it, and T() and clearBindings()
     * empty it but keep the map.
     */
    public HashMap viewCache;
    /**
     * Resolved on the first getViewModel(). The factory is asked only when the store holds no
     * LargeFilesViewModel yet, so the context and router come from that first call.
     */
    public final Lazy viewModelLazy;
    /**
     * Created once per fragment instance and outlives view recreation. onViewCreated reattaches it
     * to each new RecyclerView and replaces its click callback.
     */
    public final LargeFilesAdapter adapter = new LargeFilesAdapter();
    /**
     * Marks that the rationale should be shown once the screen is resumed. onResume() reads and clears
     * it.
     */
    public boolean pendingPermissionRequest;

    public LargeFilesFragment() {
        super(R.layout.fragment_large_files);
        // Creates the presenter on first use, bound to the hosting activity.
        final class PresenterInitializer extends Lambda<StatusDialogPresenter> implements Function0<StatusDialogPresenter> {
            @Override
            public StatusDialogPresenter invoke() {
                // requireActivity() throws IllegalStateException if the fragment is detached, and
                // the cast requires the host to be an AppCompatActivity.
                return new StatusDialogPresenter((AppCompatActivity) LargeFilesFragment.this.requireActivity(), LargeFilesFragment.this);
            }

            public PresenterInitializer() {
                super(0);
            }
        }
        // Supplies the factory that builds the view model.
        final class ViewModelFactoryProducer extends Lambda<Factory> implements Function0<Factory> {
            @Override
            public Factory invoke() {
                Context context = LargeFilesFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The router is taken from the fragment when the factory is produced and is passed
                // into the view model for its whole life.
                Navigator navigator = LargeFilesFragment.getRouter(LargeFilesFragment.this);
                return new LargeFilesViewModelFactory(context, navigator);
            }

            public ViewModelFactoryProducer() {
                super(0);
            }
        }
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        FragmentProvider ownerProducer = new FragmentProvider(5, this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LargeFilesViewModel.class), new ViewModelStoreProducer(5, ownerProducer), factoryProducer);
        // NONE mode uses no locking, so presenterLazy must only be read from one thread, the main
        // thread here.
        this.presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresenterInitializer());
    }

    /**
     * A check result of 0 means granted and goes straight to analysis. Otherwise, if shouldShowRequestPermissionRationale is true
     * the user is sent to app settings. If not, the permission is requested with code 1, the only
     * code onRequestPermissionsResult handles.
     */
    public static final void checkStoragePermission(LargeFilesFragment largeFilesFragment) {
        if (ContextCompat.checkSelfPermission(largeFilesFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (largeFilesFragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ((AppNavigator) largeFilesFragment.getViewModel().router).openAppSettings();
                return;
            } else {
                largeFilesFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            }
        }
        // startAnalysis may still do nothing. It returns early when dialogShown is already set or
        // itemList is already loading or loaded.
        largeFilesFragment.getViewModel().startAnalysis();
    }

    /**
     * Static accessor the factory producer uses to hand BaseFragment's main router to the view
     * model.
     */
    public static final Navigator getRouter(LargeFilesFragment largeFilesFragment) {
        return largeFilesFragment.getMainRouter();
    }

    /**
     * Forces the lazy presenter, building it on the first call.
     */
    public static final StatusDialogPresenter presenterOf(LargeFilesFragment largeFilesFragment) {
        return (StatusDialogPresenter) largeFilesFragment.presenterLazy.getValue();
    }

    /**
     * Closes the status dialog, refreshes the list when new data is given, then opens the result
     * screen. isLoading and isInterAds pass to openResultScreen unchanged, and the other flags are
     * fixed to true.
     */
    public static final void showDeletionResult(LargeFilesFragment largeFilesFragment, List list, boolean isLoading, boolean isInterAds) {
        ((StatusDialogPresenter) largeFilesFragment.presenterLazy.getValue()).dismiss();
        // A null list leaves the adapter's current items and display untouched.
        if (list != null) {
            LargeFilesAdapter largeFilesAdapter = largeFilesFragment.adapter;
            Intrinsics.checkNotNullParameter(list, "apps");
            // toMutableList makes the adapter's own copy. Later per-row set() calls from
            // AdapterItemObserver then change that copy, not the caller's list.
            largeFilesAdapter.items = CollectionsKt.toMutableList(list);
            largeFilesAdapter.mObservable.notifyChanged();
        }
        Navigator navigator = largeFilesFragment.getMainRouter();
        String string = largeFilesFragment.getResources().getString(R.string.large_files_deleted);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.large_files_deleted)");
        ((AppNavigator) navigator).openResultScreen(R.color.status_bar_color_large_files, R.drawable.background_large_files, R.color.large_files_gradient_start_color, string, isLoading, true, true, isInterAds);
    }

    @Override
    public final void setupViews() {
        LargeFilesViewModel viewModel = getViewModel();
        // Every observer is bound to the view lifecycle owner, so each one detaches when the view
        // is destroyed. getViewLifecycleOwner() throws if no view exists, so this must run while a
        // view is present.
        viewModel.itemList.observe(getViewLifecycleOwner(), new LargeFilesObserver(0, this));
        viewModel.checkedItems.observe(getViewLifecycleOwner(), new LargeFilesObserver(1, this));
        // Unlike the other four observers, this one patches a single row instead of replacing
        // data.
        viewModel.itemChange.observe(getViewLifecycleOwner(), new AdapterItemObserver(this));
        viewModel.selectedCount.observe(getViewLifecycleOwner(), new SelectedCountObserver(2, this));
        viewModel.permissionAnswer.observe(getViewLifecycleOwner(), new PermissionAnswerObserver(0, this));
    }

    /**
     * A null from findViewById is also stored. Since a stored null reads as a miss, that id is
     * looked up again on every call. Returns null, caching nothing, while mView is null.
     */
    public final View findCachedView(int id) {
        // The map is created on first use, and after a clear it is kept rather than rebuilt.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        // The cache is cleared after super. Views from the destroyed hierarchy are then never
        // returned once a new view is created.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override // app.presentation.status.CleanerNavigationCallback
    public final void hide() {
        ((MainActivity) requireActivity()).getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Left empty: nothing on this screen changes when the presenter reports show.
     */
    @Override // app.presentation.status.CleanerNavigationCallback
    public final void show() {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 1, the one used by checkStoragePermission and onResume, is handled.
        // Any other code is ignored.
        if (requestCode != 1) {
            return;
        }
        // An empty grantResults, as for an interrupted request, counts as a denial and falls
        // through to the explanation path.
        if ((grantResults.length != 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getViewModel().startAnalysis();
            return;
        }
        LargeFilesViewModel viewModel = getViewModel();
        // Once dialogShown is true, later denials show nothing. Setting it also makes
        // startAnalysis and requestStoragePermission return early until the flag is false again.
        if (viewModel.dialogShown) {
            return;
        }
        viewModel.dialogShown = true;
        ((AppNavigator) viewModel.router).showPermissionExplanationById(R.string.explanation_write_external_storage_large_files, new DispatchLambda(11, viewModel), new DispatchLambda(12, viewModel));
    }

    /**
     * Granted goes straight to analysis. If shouldShowRequestPermissionRationale is true, the rationale is shown now when the
     * lifecycle is at least RESUMED, and is marked pending otherwise. Any other case requests the
     * permission with code 1, unless the explanation of a refusal is open.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            getViewModel().startAnalysis();
        } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            LifecycleRegistry lifecycle = this.mLifecycleRegistry;
            Intrinsics.checkNotNullExpressionValue(lifecycle, "this.lifecycle");
            // During onResume the state may still be below RESUMED. The pending flag set here is
            // read and cleared by the check at the end of this same call, so in either branch
            // requestStoragePermission runs once now.
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                // requestStoragePermission itself returns early when dialogShown is already true,
                // so repeated resumes open at most one explanation.
                getViewModel().requestStoragePermission();
            } else {
                this.pendingPermissionRequest = true;
            }
        } else if (!getViewModel().dialogShown) {
            // While the explanation of a refusal is open, a resume asks nothing.
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
        // Consumes the flag in this call. With the rationale case below RESUMED, the flag turns
        // true above, then false here, and requestStoragePermission runs once.
        if (this.pendingPermissionRequest) {
            this.pendingPermissionRequest = false;
            getViewModel().requestStoragePermission();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Sets the status bar to this screen's color each time a view is created.
        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_large_files);
        ((SmallToolbarView) findCachedView(ResourceIds.large_files_small_toolbar)).setupToolbar((AppCompatActivity) requireActivity(), R.string.home_large_files);
        ((Button) findCachedView(ResourceIds.large_files_bt_check_all)).setOnClickListener(new CheckAllClickListener(this));
        // Replaces the adapter's row callback with one bound to this fragment, so row taps reach
        // the current view model.
        this.adapter.onItemClick = new ItemSelectListener(this);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.large_files_rv);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The decoration is added to the RecyclerView instance from the cache. Repeated lookups of
        // the same id return that same view until the cache is cleared.
        recyclerView.addItemDecoration(new DividerDecoration(context, R.drawable.background_rv_bottom_decoration));
        RecyclerView elevationRecyclerView = (RecyclerView) findCachedView(ResourceIds.large_files_rv);
        Intrinsics.checkNotNullExpressionValue(elevationRecyclerView, "large_files_rv");
        SmallToolbarView smallToolbarView = (SmallToolbarView) findCachedView(ResourceIds.large_files_small_toolbar);
        Intrinsics.checkNotNullExpressionValue(smallToolbarView, "large_files_small_toolbar");
        // Ties the toolbar's elevation to the scroll state of the list.
        BottomButtonHelper.setScrollElevationDependency(elevationRecyclerView, smallToolbarView);
        RecyclerView adapterRecyclerView = (RecyclerView) findCachedView(ResourceIds.large_files_rv);
        Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "large_files_rv");
        // Attaching the adapter shows whatever items it already holds, so a recreated view is
        // filled at once.
        adapterRecyclerView.setAdapter(this.adapter);
        ((Button) findCachedView(ResourceIds.large_files_bt_delete_selected)).setOnClickListener(new DeleteClickListener(this));
        Context helperContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(helperContext, "requireContext()");
        RecyclerView helperRecyclerView = (RecyclerView) findCachedView(ResourceIds.large_files_rv);
        Intrinsics.checkNotNullExpressionValue(helperRecyclerView, "large_files_rv");
        Button button = (Button) findCachedView(ResourceIds.large_files_bt_delete_selected);
        Intrinsics.checkNotNullExpressionValue(button, "large_files_bt_delete_selected");
        // Built only once all the views it needs are looked up. Later lookups of these ids hit the
        // cache.
        this.buttonVisibilityHelper = new RecyclerViewButtonVisibilityHelper(helperContext, helperRecyclerView, button, 0, 8);
    }

    /**
     * Clears the same view cache as onDestroyView and keeps the map for reuse.
     */
    @Override
    public void clearBindings() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * The first call creates the view model through the factory. Later calls return the same
     * instance.
     */
    public LargeFilesViewModel getViewModel() {
        return (LargeFilesViewModel) this.viewModelLazy.getValue();
    }
}
