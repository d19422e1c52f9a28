/*
 * Shows the cleanable categories in a RecyclerView and drives their loading, selection and
 * deletion through a shared WhatsAppViewModel. Storage permission is checked on each resume. When
 * it is granted, loadCategories runs; otherwise the view model's isPending flag and
 * pendingPermissionRequest decide whether the system prompt or the explanation appears. setupViews
 * binds the view model's LiveData to observers built around this fragment, and onViewCreated wires
 * the toolbar, list and delete button. The presenter and view model are created on first use, and
 * the view cache is emptied when the view goes away.
 */
package app.cleaner.whatsapp;

import android.annotation.SuppressLint;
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

import app.divider.BaseFragment;
import app.divider.DividerDecoration;
import app.filelist.WhatsAppAdapter;
import unnamed.SelectedCountObserver;
import unnamed.DispatchLambda;
import unnamed.PermissionAnswerObserver;
import unnamed.FragmentProvider;
import unnamed.WhatsAppDataStateObserver;
import unnamed.ViewModelStoreProducer;
import app.navigation.AppNavigator;
import app.navigation.Navigator;
import app.presentation.status.CleanerNavigationCallback;
import app.presentation.status.StatusDialogPresenter;
import app.ui.ids.ResourceIds;
import ui.view.RecyclerViewButtonVisibilityHelper;
import ui.view.StatusBarColorHelper;
import ui.view.BottomButtonHelper;

import com.telrinix.R;
import com.telrinix.presentation.common.view.SmallToolbarView;
import com.telrinix.presentation.view.main.MainActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Screen that lists cleanable categories with a delete button. The presenter and view model are
 * held behind Lazy and read through getValue().
 */
public final class WhatsAppFragment extends BaseFragment<WhatsAppViewModel> implements CleanerNavigationCallback {
    /**
     * Keys are view ids and values the views found; the map is created on the first lookup and
     * cleared in onDestroyView and clearBindings.
     */
    public HashMap viewCache;
    /**
     * Created with the fragment and reused across views; showDeletionResult replaces its items.
     */
    public final WhatsAppAdapter categoryAdapter = new WhatsAppAdapter();
    public RecyclerViewButtonVisibilityHelper buttonVisibilityHelper;
    /**
     * Uses LazyThreadSafetyMode.NONE, so first access must come from a single thread, and the
     * requireActivity inside it throws if the fragment is not attached at that moment.
     */
    public final Lazy presenterLazy;
    /**
     * The view model is resolved on the first getViewModel call and cached after that.
     */
    public final Lazy viewModelLazy;

    /**
     * Follows the same branches as onResume(). It loads when WRITE_EXTERNAL_STORAGE is granted (0,
     * PackageManager.PERMISSION_GRANTED), opens app settings when shouldShowRequestPermissionRationale is true, and otherwise
     * requests with code 1, which onRequestPermissionsResult handles.
     */
    public static final void checkStoragePermission(WhatsAppFragment fragment) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            fragment.getViewModel().loadCategories();
        } else if (fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            ((AppNavigator) fragment.getViewModel().router).openAppSettings();
        } else {
            // Same request code as in onResume, so one branch in onRequestPermissionsResult
            // handles both.
            fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * Reading the lazy value creates the presenter on the first call.
     */
    public static final StatusDialogPresenter getPresenter(WhatsAppFragment fragment) {
        return (StatusDialogPresenter) fragment.presenterLazy.getValue();
    }

    /**
     * Reading presenterLazy here creates the presenter if no earlier call did, before dismissing
     * it.
     */
    public static final void showDeletionResult(WhatsAppFragment fragment, List list, boolean isLoading, boolean isInterAds) {
        ((StatusDialogPresenter) fragment.presenterLazy.getValue()).dismiss();
        // A null list leaves the adapter's current rows as they are; the result screen still
        // opens.
        if (list != null) {
            WhatsAppAdapter adapter = fragment.categoryAdapter;
            if (adapter == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(list, "apps");
            // toMutableList copies the incoming list, so later changes to the caller's list do not
            // reach the adapter.
            adapter.items = CollectionsKt.toMutableList(list);
            // Signals a full data change rather than item-level updates, so every visible row
            // rebinds.
            adapter.mObservable.notifyChanged();
        }
        Navigator navigator = fragment.getMainRouter();
        // The message is resolved here; isLoading and isInterAds are passed through unchanged to
        // openResultScreen.
        String string = fragment.getResources().getString(R.string.whatsapp_data_deleted);

        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026ng.whatsapp_data_deleted)");
        ((AppNavigator) navigator).openResultScreen(R.color.status_bar_color_whatsapp, R.drawable.background_whatsapp, R.color.whatsapp_gradient_start_color, string, isLoading, true, true, isInterAds);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void setupViews() {
        // Binds every LiveData of the view model to this fragment, using the owner returned by
        // getViewLifecycleOwner().
        WhatsAppViewModel viewModel = getViewModel();
        // Observers are tied to the view lifecycle, so they stop with onDestroyView, and a
        // recreated view registers fresh ones.
        viewModel.categoriesLive.observe(getViewLifecycleOwner(), new WhatsAppDataStateObserver<>(0, this));
        viewModel.remainingCategoriesLive.observe(getViewLifecycleOwner(), new WhatsAppDataStateObserver<>(1, this));
        viewModel.itemChange.observe(getViewLifecycleOwner(), new CategoryRowObserver<>(this));
        viewModel.selectedCountLive.observe(getViewLifecycleOwner(), new SelectedCountObserver<>(3, this));
        viewModel.permissionAnswerLive.observe(getViewLifecycleOwner(), new PermissionAnswerObserver<>(1, this));
    }

    /**
     * Looks views up by id and caches them. It returns null without caching while mView is null. A
     * null lookup is stored, but since get() then yields null again, the next call repeats
     * findViewById.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = mView;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after super.onDestroyView(), so later lookups go back to findViewById.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroy() {
        // The view model's work stops with the screen, so it no longer holds the context and
        // router.
        getViewModel().job.cancel(null);
        super.onDestroy();
    }

    /**
     * Navigates back through the host's navigator; requireActivity must return a MainActivity or
     * the cast fails.
     */
    @Override
    public void hide() {
        ((MainActivity) requireActivity()).navigator.navigateBack();
    }

    public WhatsAppFragment() {
        // The layout id goes to the BaseFragment constructor; views in it are found later through
        // findCachedView.
        super(R.layout.fragment_whatsapp);
        final class PresenterInitializer extends Lambda<StatusDialogPresenter> implements Function0<StatusDialogPresenter> {

            @Override
            public StatusDialogPresenter invoke() {
                // Passes this fragment as the CleanerNavigationCallback, whose hide() and show()
                // it implements.
                return new StatusDialogPresenter((AppCompatActivity) WhatsAppFragment.this.requireActivity(), WhatsAppFragment.this);
            }

            public PresenterInitializer() {
                super(0);
            }
        }

        this.presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PresenterInitializer());
        final class FactoryInitializer extends Lambda<Factory> implements Function0<Factory> {

            @Override
            public Factory invoke() {
                Context context = WhatsAppFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Navigator router = WhatsAppFragment.getRouter(WhatsAppFragment.this);
                return new WhatsAppViewModelFactory(context, router);
            }

            public FactoryInitializer() {
                super(0);
            }
        }
        // WhatsAppViewModelFactory needs a context and router, which this initializer takes from
        // requireContext() and getMainRouter().
        FactoryInitializer factoryInitializer = new FactoryInitializer();
        FragmentProvider fragmentProducer = new FragmentProvider(8, this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WhatsAppViewModel.class), new ViewModelStoreProducer(8, fragmentProducer), factoryInitializer);
    }

    /**
     * Gives the nested factory initializer static access to getMainRouter.
     */
    public static final Navigator getRouter(WhatsAppFragment fragment) {
        return fragment.getMainRouter();
    }

    @Override
    public void clearBindings() {
        // Does the same clearing as onDestroyView, without calling through to a superclass method.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public WhatsAppViewModel getViewModel() {
        // After the first call, each call returns the same cached view model.
        return (WhatsAppViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WhatsAppViewModel viewModel;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Code 1 is the request code passed to requestPermissions. Loading happens only when grantResults is
        // non-empty and its first entry is 0.
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is cancelled, is treated like a
            // denial.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getViewModel().loadCategories();
                return;
            }
            viewModel = getViewModel();
            // isPending is shared with loadCategories and requestPermission, so only one of these flows
            // starts the explanation or the load.
            if (!viewModel.isPending) {
                // Setting the flag first means a later onResume skips requestPermissions. It also
                // makes loadCategories and requestPermission return early for as long as the flag
                // stays set.
                viewModel.isPending = true;
                Navigator navigator = viewModel.router;
                ((AppNavigator) navigator).showPermissionExplanationById(R.string.explanation_write_external_storage_whatsapp, new DispatchLambda(17, viewModel), new DispatchLambda(18, viewModel));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is rechecked on every onResume() call, so a grant made in app settings is
        // picked up here.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            getViewModel().loadCategories();
        } else if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            LifecycleRegistry lifecycle = this.mLifecycleRegistry;
            Intrinsics.checkNotNullExpressionValue(lifecycle, "this.lifecycle");
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
                getViewModel().requestPermission();
            } else {
                // The deferral is brief: the check just below sees this flag in the same call, so
                // requestPermission runs in either branch.
                pendingPermissionRequest = true;
            }
        } else if (!getViewModel().isPending) {
            // While the explanation of a refusal is open, a resume asks nothing.
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
        if (pendingPermissionRequest) {
            pendingPermissionRequest = false;
            // requestPermission itself returns at once if isPending is already set.
            getViewModel().requestPermission();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The findCachedView calls below need mView, which is set by the time onViewCreated runs.
        super.onViewCreated(view, bundle);
        StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_whatsapp);
        ((SmallToolbarView) findCachedView(ResourceIds.whatsapp_small_toolbar)).setupToolbar((AppCompatActivity) requireActivity(), R.string.whatsapp_manager_title);
        // Row clicks toggle selection through the view model and report back via itemChange and
        // selectedCountLive.
        this.categoryAdapter.itemClickListener = new ToggleSelectionAction(this);
        // Later lookups of the same id are served from the cache, so the repeated whatsapp_rv
        // lookups below cost only one findViewById.
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.whatsapp_rv);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        recyclerView.addItemDecoration(new DividerDecoration(context, R.drawable.background_rv_bottom_decoration));
        RecyclerView elevationRecyclerView = (RecyclerView) findCachedView(ResourceIds.whatsapp_rv);
        Intrinsics.checkNotNullExpressionValue(elevationRecyclerView, "whatsapp_rv");
        SmallToolbarView smallToolbarView = (SmallToolbarView) findCachedView(ResourceIds.whatsapp_small_toolbar);
        Intrinsics.checkNotNullExpressionValue(smallToolbarView, "whatsapp_small_toolbar");
        BottomButtonHelper.setScrollElevationDependency(elevationRecyclerView, smallToolbarView);
        RecyclerView adapterRecyclerView = (RecyclerView) findCachedView(ResourceIds.whatsapp_rv);
        Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "whatsapp_rv");
        adapterRecyclerView.setAdapter(this.categoryAdapter);
        ((Button) findCachedView(ResourceIds.whatsapp_bt_delete_selected)).setOnClickListener(new DeleteClickListener(this));
        Context helperContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(helperContext, "requireContext()");
        RecyclerView helperRecyclerView = (RecyclerView) findCachedView(ResourceIds.whatsapp_rv);
        Intrinsics.checkNotNullExpressionValue(helperRecyclerView, "whatsapp_rv");
        Button button = (Button) findCachedView(ResourceIds.whatsapp_bt_delete_selected);
        Intrinsics.checkNotNullExpressionValue(button, "whatsapp_bt_delete_selected");
        // Stored in a field so the helper stays reachable for as long as the fragment.
        this.buttonVisibilityHelper = new RecyclerViewButtonVisibilityHelper(helperContext, helperRecyclerView, button, 0, 8);
    }

    @Override
    public void show() {}

    /**
     * Set by onResume() when the lifecycle is below RESUMED.
     */
    public boolean pendingPermissionRequest;
}
