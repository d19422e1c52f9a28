package app.quickscan;

import android.view.View;

import app.data.AppConfig;
import app.info.AppInfo;
import app.domain.repository.AppRepository;

import c0.b.b.d.i.a.mq;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

/**
 * Handles the optimize button. With usage access it stops every running app, then reports a result
 * with a second argument of true. Without access it only reports one with false.
 */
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
      AppRepository repository = viewModel.appRepository;
      Iterable runningApps = viewModel.runningApps;
      ArrayList<AppInfo> apps = new ArrayList<>(mq.j(runningApps, 10));
      // Each running entry is a pair whose second value is the app
      for (Pair pair : (Iterable<Pair>) runningApps) {
        apps.add((AppInfo) pair.getSecond());
      }
      ((AppConfig) repository).setCachedApps(apps);
      mq.Y(viewModel.appRepository, null, 1, null);
      viewModel.showScanResult(true, true);
      return;
    }
    QuickScanViewModel viewModel = this.fragment.getViewModel();
    mq.Y(viewModel.appRepository, null, 1, null);
    viewModel.showScanResult(true, false);
  }
}
