/*
 * Shows the apps list in a RecyclerView, one row per AppItem. onCreateViewHolder inflates the row
 * layout into an AppViewHolder. onBindViewHolder fills in the icon and name and sets a click
 * listener that carries onItemClick and the item. The list changes when apps is assigned, and
 * getItemCount reads its size.
 */
package app.quickscan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.util.FragmentTransactions;

import com.telrinix.R;

import java.util.List;

import unnamed.ItemClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuickScanAdapter extends RecyclerView.Adapter {
    public Function1<? super AppItem, Unit> onItemClick;
    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned.
     */
    public List<AppItem> apps = CollectionsKt.emptyList();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(appViewHolder, "holder");
        // position comes from RecyclerView within 0..getItemCount()-1, so it indexes apps
        // directly.
        AppItem item = apps.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        View container = appViewHolder.container;
        // The listener is rebuilt on every bind with the current onItemClick. A handler assigned
        // later therefore reaches only rows bound after that.
        container.setOnClickListener(new ItemClickListener(3, this.onItemClick, item));
        ((ImageView) container.findViewById(ResourceIds.quick_scan_iv_app_icon)).setImageDrawable(item.icon);
        TextView nameView = (TextView) container.findViewById(ResourceIds.quick_scan_tv_app_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "quick_scan_tv_app_name");
        nameView.setText(item.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = FragmentTransactions.inflate(viewGroup, "parent", R.layout.view_holder_quick_scan_action, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "v");
        return new AppViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // Assigning a new apps list changes this count only; nothing here tells RecyclerView to
        // redraw.
        return this.apps.size();
    }
}
