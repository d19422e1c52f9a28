package app.quickscan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;

import com.telrinix.R;

import e0.k;
import e0.n.e;
import e0.r.a.l;
import e0.r.b.g;

import java.util.List;

import unnamed.NavigationClickListener;

/**
 * Shows one row per entry in apps. Assigning apps does not refresh the view; the caller must
 * notify the adapter.
 */
public final class QuickScanAdapter extends RecyclerView.Adapter {
    public l<? super AppItem, k> onItemClick;
    public List<AppItem> apps = e.a_4;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        g.e(appViewHolder, "holder");
        AppItem item = apps.get(position);
        g.e(item, "item");
        View container = appViewHolder.container;
        // The listener is rebound on every bind, so a recycled row reports its current item and
        // not an earlier one.
        container.setOnClickListener(new NavigationClickListener(3, this.onItemClick, item));
        ((ImageView) container.findViewById(ResourceIds.quick_scan_iv_app_icon)).setImageDrawable(item.icon);
        TextView nameView = (TextView) container.findViewById(ResourceIds.quick_scan_tv_app_name);
        g.d(nameView, "quick_scan_tv_app_name");
        nameView.setText(item.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View v = c0.a.a.a.a.u(viewGroup, "parent", R.layout.view_holder_quick_scan_action, viewGroup, false);
        g.d(v, "v");
        return new AppViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }
}
