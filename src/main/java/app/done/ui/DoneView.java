/*
 * Drives the done screen's switch between a loading toolbar and the finished panel. refreshState
 * picks the branch. With isLoading false it shows the done panel at once. With loading on and both
 * ad flags set, it asks the App to show an ad and shows the panel through ReadyDelegate when that
 * ends, or shows it directly if the main activity is in the background. Otherwise it shows the
 * loading toolbar with content chosen by toolbarType and starts its animations. The ad flags are
 * set from outside, for example by DoneReadyAction.
 */
package app.done.ui;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrinix.R;
import app.ui.ids.ResourceIds;
import app.util.AppHelpers;
import com.telrinix.presentation.App;
import com.telrinix.presentation.common.view.BigToolbarView;
import com.telrinix.presentation.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class DoneView {
    /**
     * When false, every refreshState call goes straight to showDone, whatever the ad flags hold.
     */
    public final boolean isLoading;
    public final float speed = 2.0f;
    /**
     * Holds a status bar color resource id. It selects the loading content and decides whether the
     * subtitle shows the temperature.
     */
    public final int toolbarType;
    public final View view;
    public final FragmentActivity host;
    /**
     * Holds -1 on screens other than the CPU cooler; showDone only formats it for the CPU cooler
     * type.
     */
    public int temperature;
    /**
     * adShown and adsLoaded must both be true before refreshState takes the ad path; until then a
     * loading view keeps showing the animated toolbar.
     */
    public boolean adShown;
    public boolean adsLoaded;

    /**
     * context is checked for null but not kept. host may be null, and then the ad path in
     * refreshState shows nothing and leaves the loading view up.
     */
    public DoneView(Context context, int toolbarType, View view, boolean isLoading, FragmentActivity host) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        this.toolbarType = toolbarType;
        this.view = view;
        this.isLoading = isLoading;
        this.host = host;
        // When isLoading is false, this already shows the done panel and formats the
        // temperature while it is still 0.
        refreshState();
        // The temperature only gets its initial value after the first refresh.
        this.temperature = toolbarType == R.color.status_bar_color_cpu_cooler ? app.data.AppContext.INSTANCE.getCpuTemperature() : -1;
    }

    /**
     * Clears the logo animation before hiding the progress toolbar, then reveals the done layout.
     * It can be called repeatedly; each call sets the same visibilities again.
     */
    public final void showDone() {
        View root = this.view;
        ((BigToolbarView) root.findViewById(ResourceIds.done_lt_progress)).logoView.clearAnimation();
        BigToolbarView bigToolbarView = (BigToolbarView) root.findViewById(ResourceIds.done_lt_progress);
        Intrinsics.checkNotNullExpressionValue(bigToolbarView, "done_lt_progress");
        bigToolbarView.setVisibility(View.GONE);
        LinearLayout linearLayout = (LinearLayout) root.findViewById(ResourceIds.done_lt_done);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "done_lt_done");
        linearLayout.setVisibility(View.VISIBLE);
        // Only the CPU cooler screen shows the temperature. For example, 5 is formatted into
        // done_cpu_cooler_arg.
        if (this.toolbarType == R.color.status_bar_color_cpu_cooler) {
            TextView textView = (TextView) root.findViewById(ResourceIds.done_tv_subtitle);
            Intrinsics.checkNotNullExpressionValue(textView, "done_tv_subtitle");
            textView.setText(root.getContext().getString(R.string.done_cpu_cooler_arg, new Object[]{Integer.valueOf(this.temperature)}));
        }
    }

    public final void refreshState() {
        // When isLoading is false, the ad and loading steps are skipped entirely.
        if (!this.isLoading) {
            showDone();
        } else if (this.adsLoaded && this.adShown) {
            // This branch runs only with isLoading true and both ad flags set.
            // AppHelpers.mainActivity must be set by now, otherwise an uninitialized-property
            // error naming MAIN is thrown.
            MainActivity mainActivity = AppHelpers.mainActivity;
            Application application = null;
            if (mainActivity != null) {
                if (!mainActivity.inBackground) {
                    // In the foreground the ad is requested and showDone runs later from
                    // ReadyDelegate. If host is null or its application is not App, the method
                    // returns without showing anything.
                    FragmentActivity host = this.host;
                    if (host != null) {
                        application = host.getApplication();
                    }
                    if (!(application instanceof App)) {
                        application = null;
                    }
                    App app = (App) application;
                    if (app != null) {
                        app.showAdIfAvailable(new ReadyDelegate(this));
                        return;
                    }
                    return;
                }
                // In the background no ad is attempted and the finished panel is shown at once.
                showDone();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("MAIN");
            throw null;
        } else {
            if (!this.isLoading && this.adsLoaded && this.adShown) {
                showDone();
            } else {
                // Show the loading toolbar while waiting.
                View root = this.view;
                LinearLayout linearLayout = (LinearLayout) root.findViewById(ResourceIds.done_lt_done);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "done_lt_done");
                linearLayout.setVisibility(View.GONE);
                BigToolbarView bigToolbarView = (BigToolbarView) root.findViewById(ResourceIds.done_lt_progress);
                Intrinsics.checkNotNullExpressionValue(bigToolbarView, "done_lt_progress");
                bigToolbarView.setVisibility(View.VISIBLE);
                // Each known toolbarType picks a loading layout. Any other value skips
                // setupContent but still starts the animations.
                switch (this.toolbarType) {
                    case R.color.status_bar_color_battery_report:
                        ((BigToolbarView) root.findViewById(ResourceIds.done_lt_progress)).setupContent(R.layout.lt_battery_report_toolbar_loading_content);
                        break;
                    case R.color.status_bar_color_cpu_cooler:
                        ((BigToolbarView) root.findViewById(ResourceIds.done_lt_progress)).setupContent(R.layout.lt_cpu_cooler_toolbar_loading_content);
                        break;
                    case R.color.status_bar_color_quick_scan:
                        ((BigToolbarView) root.findViewById(ResourceIds.done_lt_progress)).setupContent(R.layout.lt_quick_scan_toolbar_loading_content);
                        break;
                }
                ((BigToolbarView) root.findViewById(ResourceIds.done_lt_progress)).startAnimations();
            }
        }
    }
}
