/*
 * Runs the quick-scan screen. It shows the share of RAM in use in a big toolbar, lists apps in a
 * RecyclerView, and offers one button that either starts the boost or asks for usage-access
 * permission. The view model and an AppDataSource scanner are created lazily on first use, and the
 * view model's factory pulls in the scanner, navigator, app list loader, RAM use case and
 * application. setupViews subscribes to two LiveData streams whose events drive the toolbar
 * animation, the adapter contents and the button. onViewCreated wires the views, onResume rechecks
 * the permission, and onDestroy cancels the view model's job and releases the scanner.
 */
package app.quickscan;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.recyclerview.widget.RecyclerView;

import app.apps.AppDataSource;
import app.data.AppConfig;
import app.data.AppContext;
import app.divider.BaseFragment;
import app.divider.DividerDecoration;
import ui.status.ClearEvent;
import ui.status.CountEvent;
import ui.status.DataResult;
import ui.status.ErrorEvent;
import ui.view.BottomButtonHelper;
import ui.view.RecyclerViewButtonVisibilityHelper;
import ui.view.StatusBarColorHelper;
import app.fetch2.AppListLoader;
import app.fetch2.GetUsedRamPercentUseCase;
import app.navigation.Navigator;
import app.quickscan.adapter.QuickScanAdapter;
import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.presentation.common.view.BigToolbarView;

import java.util.HashMap;
import java.util.List;

import unnamed.FragmentProvider;
import unnamed.ViewModelStoreProducer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class QuickScanFragment extends BaseFragment<QuickScanViewModel> {
  /**
   * Per-view cache used by findCachedViewById; it is emptied in both clearBindings and
   * onDestroyView.
   */
  public HashMap findViewCache;
  /**
   * One adapter per fragment instance; it outlives the view, so onViewCreated attaches it to each new list.
   */
  public final QuickScanAdapter adapter = new QuickScanAdapter();
  /**
   * Holds the scanner, which is built on the first getScanner call with this fragment attached.
   * Mode NONE skips locking, so that first read must come from a single thread.
   */
  public final Lazy dataSourceLazy;
  /**
   * Lazy view model; its factory is built only on the first getViewModel call.
   */
  public final Lazy viewModelLazy;
  /**
   * Set in onViewCreated; updateOptimizeButton throws if it runs before that.
   */
  public RecyclerViewButtonVisibilityHelper buttonVisibilityHelper;

  public QuickScanFragment() {
    super(R.layout.fragment_quick_scan);
    final class AppDataSourceInitializer extends Lambda<AppDataSource> implements Function0<AppDataSource> {
      @Override
      public AppDataSource invoke() {
        AppDataSource dataSource = new AppDataSource();
        dataSource.attachFragment(QuickScanFragment.this);
        return dataSource;
      }

      public AppDataSourceInitializer() {
        super(0);
      }
    }
    // Creating the lazy does not run the initializer.
    this.dataSourceLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AppDataSourceInitializer());
    final class ViewModelFactoryInitializer extends Lambda<Factory> implements Function0<Factory> {
      @Override
      public Factory invoke() {
        AppConfig appConfig = AppConfig.INSTANCE;
        QuickScanFragment fragment = QuickScanFragment.this;
        Navigator navigator = QuickScanFragment.navigatorOf(fragment);
        // This call builds the scanner through its lazy if it does not exist yet, so the loader
        // and getScanner share one instance.
        AppDataSource dataSource = QuickScanFragment.this.getScanner();
        AppListLoader appListLoader = new AppListLoader(dataSource, appConfig);
        AppContext appContext = AppContext.INSTANCE;
        GetUsedRamPercentUseCase usedRamPercentUseCase = new GetUsedRamPercentUseCase(appContext);
        // requireActivity throws IllegalStateException while the fragment is detached, so the view
        // model must first be requested while the fragment is attached.
        Activity activity = QuickScanFragment.this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        return new QuickScanViewModelFactory(fragment, navigator, appListLoader, usedRamPercentUseCase, appConfig, application);
      }

      public ViewModelFactoryInitializer() {
        super(0);
      }
    }
    ViewModelFactoryInitializer factoryInitializer = new ViewModelFactoryInitializer();
    FragmentProvider fragmentProvider = new FragmentProvider(6, this);
    // On the first getViewModel call this lazy runs the factory initializer and takes the store
    // from the producer built on FragmentProvider; later calls return the same instance.
    this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuickScanViewModel.class), new ViewModelStoreProducer(6, fragmentProvider), factoryInitializer);
  }

  public QuickScanViewModel getViewModel() {
    return (QuickScanViewModel) this.viewModelLazy.getValue();
  }

  public final AppDataSource getScanner() {
    return (AppDataSource) this.dataSourceLazy.getValue();
  }

  /**
   * Drops cached views, the same cleanup that onDestroyView does.
   */
  @Override
  public void clearBindings() {
    HashMap hashMap = this.findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only requestCode and resultCode go to the scanner; the result Intent is dropped.
    getScanner().onActivityResult(requestCode, resultCode);
  }

  @Override
  public void setupViews() {
    // Both observers use the fragment itself as lifecycle owner. LiveData therefore delivers only
    // while the fragment is started and removes them when it is destroyed.
    getViewModel().usedRamPercent.observe(this, new Observer() {
      @Override
      public void onChanged(Object value) {
        Integer percent = (Integer) value;
        QuickScanFragment fragment = QuickScanFragment.this;
        Intrinsics.checkNotNullExpressionValue(percent, "it");
        QuickScanFragment.showUsedRamPercent(fragment, percent);
      }
    });
    // ClearEvent starts the toolbar animations, CountEvent stops the logo animation and loads its
    // app list, and ErrorEvent stops the animation. Any other result is ignored.
    getViewModel().uiState.observe(this, new Observer() {
      @Override
      public void onChanged(Object value) {
        DataResult dataResult = (DataResult) value;
        if (dataResult instanceof ClearEvent) {
          ((BigToolbarView) QuickScanFragment.this.findCachedViewById(ResourceIds.quick_scan_big_toolbar)).startAnimations();
        } else if (dataResult instanceof CountEvent) {
          ((BigToolbarView) QuickScanFragment.this.findCachedViewById(ResourceIds.quick_scan_big_toolbar)).logoView.clearAnimation();
          QuickScanAdapter quickScanAdapter = QuickScanFragment.this.adapter;
          List apps = (List) ((CountEvent) dataResult).data;
          Intrinsics.checkNotNullParameter(apps, "apps");
          quickScanAdapter.apps = apps;
          // Tell the adapter its data set changed
          quickScanAdapter.mObservable.notifyChanged();
          // A non-empty list shows the button with the boost label and returns. An empty list
          // falls through to updateOptimizeButton(false), as an ErrorEvent does.
          if (!((List) ((CountEvent) dataResult).data).isEmpty()) {
            QuickScanFragment.updateOptimizeButton(QuickScanFragment.this, true);
            return;
          }
        } else if (!(dataResult instanceof ErrorEvent)) {
          return;
        } else {
          ((BigToolbarView) QuickScanFragment.this.findCachedViewById(ResourceIds.quick_scan_big_toolbar)).logoView.clearAnimation();
        }
        QuickScanFragment.updateOptimizeButton(QuickScanFragment.this, false);
      }
    });
  }

  @Override
  public void onDestroy() {
    // Stops the view model's coroutines, then releases the scanner before the rest of teardown runs.
    getViewModel().job.cancel(null);
    getScanner().release();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // A scan is requested on every resume, and a second time in the branch below when usage access
    // is granted.
    getViewModel().startQuickScan();
    FragmentActivity activity = requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    if (hasUsageAccess(activity)) {
      getViewModel().startQuickScan();
    } else {
      // Without usage access the button is forced visible and relabelled to ask for permissions,
      // and a tap then takes the no-permission path of OpenScanClickListener.
      Button button = (Button) findCachedViewById(ResourceIds.quick_scan_bt_optimize);
      Intrinsics.checkNotNullExpressionValue(button, "quick_scan_bt_optimize");
      button.setVisibility(View.VISIBLE);
      Button buttonToRelabel = (Button) findCachedViewById(ResourceIds.quick_scan_bt_optimize);
      Intrinsics.checkNotNullExpressionValue(buttonToRelabel, "quick_scan_bt_optimize");
      buttonToRelabel.setText(getString(R.string.battery_report_give_permissions));
    }
    QuickScanViewModel viewModel = getViewModel();
    // The flag is cleared before the request so it is acted on once, even if the request leads to
    // another resume.
    if (viewModel.pendingPermissionRequest) {
      viewModel.pendingPermissionRequest = false;
      viewModel.requestUsageStatsPermission();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    StatusBarColorHelper.setStatusBarColor(this, R.color.status_bar_color_quick_scan);
    ((BigToolbarView) findCachedViewById(ResourceIds.quick_scan_big_toolbar)).setupToolbar((AppCompatActivity) requireActivity(), R.string.quick_scan_title);
    // Row taps go to the shared handler that ignores them.
    this.adapter.onItemClick = NoOpItemHandler.INSTANCE;
    RecyclerView recyclerView = (RecyclerView) findCachedViewById(ResourceIds.quick_scan_rv);
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Each new view comes with a new RecyclerView, so this decoration is added once per list.
    recyclerView.addItemDecoration(new DividerDecoration(context, R.drawable.background_rv_bottom_decoration));
    RecyclerView elevationRecyclerView = (RecyclerView) findCachedViewById(ResourceIds.quick_scan_rv);
    Intrinsics.checkNotNullExpressionValue(elevationRecyclerView, "quick_scan_rv");
    BigToolbarView bigToolbarView = (BigToolbarView) findCachedViewById(ResourceIds.quick_scan_big_toolbar);
    Intrinsics.checkNotNullExpressionValue(bigToolbarView, "quick_scan_big_toolbar");
    BottomButtonHelper.setScrollElevationDependency(elevationRecyclerView, bigToolbarView);
    RecyclerView adapterRecyclerView = (RecyclerView) findCachedViewById(ResourceIds.quick_scan_rv);
    Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "quick_scan_rv");
    adapterRecyclerView.setAdapter(this.adapter);
    ((Button) findCachedViewById(ResourceIds.quick_scan_bt_optimize)).setOnClickListener(new OpenScanClickListener(this));
    Context helperContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(helperContext, "requireContext()");
    RecyclerView helperRecyclerView = (RecyclerView) findCachedViewById(ResourceIds.quick_scan_rv);
    Intrinsics.checkNotNullExpressionValue(helperRecyclerView, "quick_scan_rv");
    Button button = (Button) findCachedViewById(ResourceIds.quick_scan_bt_optimize);
    Intrinsics.checkNotNullExpressionValue(button, "quick_scan_bt_optimize");
    this.buttonVisibilityHelper = new RecyclerViewButtonVisibilityHelper(helperContext, helperRecyclerView, button, 0, 8);
    // Starts a scan as soon as the views are ready; on a first show onResume follows and requests
    // it again.
    getViewModel().startQuickScan();
  }

  /**
   * With hasApps true it shows the button with the boost text. With false it only confirms that
   * the helper exists and changes nothing on screen.
   */
  public static final void updateOptimizeButton(QuickScanFragment fragment, boolean hasApps) {
    if (hasApps) {
      RecyclerViewButtonVisibilityHelper helper = fragment.buttonVisibilityHelper;
      if (helper == null) {
        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
        throw null;
      }
      helper.show(fragment.getString(R.string.quick_scan_boost));
    } else if (fragment.buttonVisibilityHelper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerViewButtonVisibilityHelper");
      throw null;
    }
  }

  /**
   * Writes the percent into the toolbar title followed by a percent sign, and the fixed RAM-used
   * label as the subtitle. For 42 the text is "42%", length is 2, and the span runs from index 2
   * to 3, which covers the percent sign alone.
   */
  public static final void showUsedRamPercent(QuickScanFragment fragment, int percent) {
    String percentText = String.valueOf(percent);
    TextView titleView = (TextView) fragment.findCachedViewById(ResourceIds.quick_scan_tv_toolbar_title);
    Intrinsics.checkNotNullExpressionValue(titleView, "quick_scan_tv_toolbar_title");
    SpannableStringBuilder builder = new SpannableStringBuilder().append(percentText).append("%");
    int length = percentText.length();
    // Draw the percent sign at half size
    builder.setSpan(new RelativeSizeSpan(0.5F), length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    Intrinsics.checkNotNullExpressionValue(builder, "SpannableStringBuilder()\u2026_EXCLUSIVE)\n            }");
    SpannableString text = SpannableString.valueOf(builder);
    Intrinsics.checkNotNullExpressionValue(text, "SpannableString.valueOf(this)");
    titleView.setText(text);
    TextView subtitleView = (TextView) fragment.findCachedViewById(ResourceIds.quick_scan_tv_toolbar_subtitle);
    Intrinsics.checkNotNullExpressionValue(subtitleView, "quick_scan_tv_toolbar_subtitle");
    subtitleView.setText(fragment.getString(R.string.quick_ram_used));
  }

  /**
   * Gives the factory initializer the navigator returned by getMainRouter.
   */
  public static final Navigator navigatorOf(QuickScanFragment fragment) {
    return fragment.getMainRouter();
  }

  /**
   * Static bridge so OpenScanClickListener can run the permission check on its fragment.
   */
  public static final boolean isUsageAccessGranted(QuickScanFragment fragment, Context ctx) {
    return fragment.hasUsageAccess(ctx);
  }

  // Usage access counts as granted only when the op mode is MODE_ALLOWED (0)
  @TargetApi(19)
  public final boolean hasUsageAccess(Context context) {
    // Result of the app-ops check for the usage-stats operation.
    int opMode;
    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
    int granted = 1;
    // A missing AppOpsManager service counts as no access.
    if (appOpsManager == null) {
      return false;
    }
    // From API 29 the check uses unsafeCheckOpNoThrow, which takes the same arguments; older
    // versions use checkOpNoThrow.
    if (Build.VERSION.SDK_INT >= 29) {
      opMode = appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
    } else {
      opMode = appOpsManager.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
    }
    // MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all count as not granted, so a user who never
    // made a choice gets false.
    if (opMode != AppOpsManager.MODE_ALLOWED) {
      granted = 0;
    }
    return granted != 0;
  }

  /**
   * Clears the cache after the view is destroyed so that lookups for the next view search that
   * view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap hashMap = this.findViewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Returns the cached view, or searches mView and stores the result by id. Returns null when no
   * view exists, and a stored null is searched again on the next call.
   */
  public View findCachedViewById(int id) {
    if (this.findViewCache == null) {
      this.findViewCache = new HashMap();
    }
    View view = (View) this.findViewCache.get(Integer.valueOf(id));
    if (view == null) {
      View root = this.mView;
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      this.findViewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
