package app.done.ui;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b0.j.d.i;

import c0.b.b.d.i.a.mq;

import com.telrinix.R;
import app.ui.ids.ResourceIds;
import com.telrinix.presentation.App;
import com.telrinix.presentation.common.view.BigToolbarView;
import com.telrinix.presentation.view.main.MainActivity;

import e0.r.b.g;

/**
 * Switches the done screen between the loading toolbar and the result panel, optionally showing an
 * ad first.
 */
public final class DoneView {
    public final boolean showImmediately;
    public final float speed = 2.0f;
    /**
     * Holds a status bar color resource id. It selects the loading content and decides whether the
     * subtitle shows count.
     */
    public final int toolbarType;
    public final View view;
    public final i host;
    public int count;
    public boolean adShown;
    public boolean adsLoaded;

    public DoneView(Context context, int i, View view2, boolean z, i iVar) {
        g.e(context, "context");
        g.e(view2, "view");
        this.toolbarType = i;
        this.view = view2;
        this.showImmediately = z;
        this.host = iVar;
        // When showImmediately is false, this already shows the done panel and formats count while
        // it is still 0.
        refreshState();
        // The count only gets its initial value after the first refresh.
        this.count = i == R.color.status_bar_color_cpu_cooler ? app.data.AppContext.INSTANCE.getCpuTemperature() : -1;
    }

    public final void showDone() {
        View view2 = this.view;
        ((BigToolbarView) view2.findViewById(ResourceIds.done_lt_progress)).logoView.clearAnimation();
        BigToolbarView bigToolbarView = (BigToolbarView) view2.findViewById(ResourceIds.done_lt_progress);
        g.d((Object) bigToolbarView, "done_lt_progress");
        // 8 hides the toolbar without keeping its space, and 0 below makes the result panel
        // visible.
        bigToolbarView.setVisibility(8);
        LinearLayout linearLayout = (LinearLayout) view2.findViewById(ResourceIds.done_lt_done);
        g.d((Object) linearLayout, "done_lt_done");
        linearLayout.setVisibility(0);
        // Only the CPU cooler screen shows the count. For example, count 5 is formatted into
        // done_cpu_cooler_arg.
        if (this.toolbarType == R.color.status_bar_color_cpu_cooler) {
            TextView textView = (TextView) view2.findViewById(ResourceIds.done_tv_subtitle);
            g.d((Object) textView, "done_tv_subtitle");
            textView.setText(view2.getContext().getString(R.string.done_cpu_cooler_arg, new Object[]{Integer.valueOf(this.count)}));
        }
    }

    public final void refreshState() {
        // When showImmediately is false, the ad and loading steps are skipped entirely.
        if (!this.showImmediately) {
            showDone();
        } else if (this.adsLoaded && this.adShown) {
            MainActivity mainActivity = mq.e;
            Application application = null;
            // A null main activity ends in an exception instead of showing anything.
            if (mainActivity != null) {
                // In the background no ad is shown and the panel appears at once.
                if (!mainActivity.inBackground) {
                    i iVar = this.host;
                    if (iVar != null) {
                        application = iVar.getApplication();
                    }
                    if (!(application instanceof App)) {
                        application = null;
                    }
                    App app = (App) application;
                    // Without a host or an App instance, neither an ad nor the panel is shown
                    // here.
                    if (app != null) {
                        app.showAdIfAvailable(new ReadyDelegate(this));
                        return;
                    }
                    return;
                }
                showDone();
                return;
            }
            g.k("MAIN");
            throw null;
        } else {
            if (!this.showImmediately && this.adsLoaded && this.adShown) {
                showDone();
            } else {
                // Show the loading toolbar while waiting.
                View view2 = this.view;
                LinearLayout linearLayout = (LinearLayout) view2.findViewById(ResourceIds.done_lt_done);
                g.d((Object) linearLayout, "done_lt_done");
                linearLayout.setVisibility(8);
                BigToolbarView bigToolbarView = (BigToolbarView) view2.findViewById(ResourceIds.done_lt_progress);
                g.d((Object) bigToolbarView, "done_lt_progress");
                bigToolbarView.setVisibility(0);
                // Other toolbar types keep whatever content the toolbar already has.
                switch (this.toolbarType) {
                    case R.color.status_bar_color_battery_report:
                        ((BigToolbarView) view2.findViewById(ResourceIds.done_lt_progress)).setupContent(R.layout.lt_battery_report_toolbar_loading_content);
                        break;
                    case R.color.status_bar_color_cpu_cooler:
                        ((BigToolbarView) view2.findViewById(ResourceIds.done_lt_progress)).setupContent(R.layout.lt_cpu_cooler_toolbar_loading_content);
                        break;
                    case R.color.status_bar_color_quick_scan:
                        ((BigToolbarView) view2.findViewById(ResourceIds.done_lt_progress)).setupContent(R.layout.lt_quick_scan_toolbar_loading_content);
                        break;
                }
                ((BigToolbarView) view2.findViewById(ResourceIds.done_lt_progress)).startAnimations();
            }
        }
    }
}
