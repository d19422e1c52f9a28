/*
 * RecyclerView adapter that shows each AppItem in apps as one row with an icon and a name. It uses
 * a single view type and AppViewHolder, and binds rows by position from the apps list.
 */
package app.ui.tallarix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrinix.R;
import app.ui.ids.ResourceIds;
import app.util.FragmentTransactions;

import java.util.List;

import unnamed.ItemClickListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so no rows show until a caller replaces it. getItemCount reads its size, so
     * after a replacement the adapter needs a notify call to redraw.
     */
    public List<AppItem> apps = CollectionsKt.emptyList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = FragmentTransactions.inflate(parent, "parent", R.layout.view_holder_cpu_cooler_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppItem appItem = apps.get(position);
        Intrinsics.checkNotNullParameter(appItem, "appItem");
        View containerView = holder.containerView;
        // Each bind sets a fresh click listener carrying this row's item, so a recycled row never
        // keeps the previous item.
        containerView.setOnClickListener(new ItemClickListener(0, null, appItem));
        ((ImageView) containerView.findViewById(ResourceIds.cpu_cooler_tv_app_icon)).setImageDrawable(appItem.icon);
        TextView nameView = (TextView) containerView.findViewById(ResourceIds.cpu_cooler_tv_app_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "cpu_cooler_tv_app_name");
        nameView.setText(appItem.name);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
