/*
 * Handles taps on the quick-scan optimize button. Both paths stamp the quick-scan last-run date
 * and ask the view model to show the result. Only when usage access is granted does it first store
 * the apps from the running list in the repository. The second flag passed to showScanResult tells
 * which path ran.
 */
package app.quickscan;

import android.view.View;

import app.data.AppConfig;
import app.info.AppInfo;
import app.domain.repository.AppRepository;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class OpenScanClickListener implements View.OnClickListener {
  public final QuickScanFragment fragment;

  public OpenScanClickListener(QuickScanFragment quickScanFragment) {
    this.fragment = quickScanFragment;
  }

  @Override
  public final void onClick(View view) {
    QuickScanFragment quickScanFragment = this.fragment;
    FragmentActivity activity = quickScanFragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    if (QuickScanFragment.isUsageAccessGranted(quickScanFragment, activity)) {
      QuickScanViewModel viewModel = this.fragment.getViewModel();
      // The repository has to be an AppConfig here; any other type fails with ClassCastException
      // on the casts below.
      AppRepository repository = viewModel.appRepository;
      Iterable runningApps = viewModel.runningApps;
      // The list is sized to the running list when that is a Collection, and otherwise to the
      // default capacity of 10 passed in.
      ArrayList<AppInfo> apps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(runningApps, 10));
      // Each running entry is a pair whose second value is the app
      for (Pair pair : (Iterable<Pair>) runningApps) {
        apps.add((AppInfo) pair.getSecond());
      }
      ((AppConfig) repository).setCachedApps(apps);
      ((AppConfig) viewModel.appRepository).setQuickScanLastExecutedDate(new Date());
      viewModel.showScanResult(true, true);
      return;
    }
    QuickScanViewModel viewModel = this.fragment.getViewModel();
    ((AppConfig) viewModel.appRepository).setQuickScanLastExecutedDate(new Date());
    viewModel.showScanResult(true, false);
  }
}
