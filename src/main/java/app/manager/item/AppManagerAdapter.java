/*
 * Displays AppItem rows, each with a checkbox, icon, name, date and size, in a RecyclerView. Each
 * bind fills the row's views from the item and attaches a click listener that carries the holder,
 * the current click callback and the item.
 */
package app.manager.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;

import com.telrinix.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppManagerAdapter extends RecyclerView.Adapter {
    /**
     * Read at bind time, so a callback set later reaches only rows bound after that.
     */
    public Function2<? super Integer, ? super AppItem, Unit> itemClickListener;

    /**
     * getItemCount reads this list directly; callers that change it must notify the adapter
     * themselves.
     */
    public List<AppItem> items = new ArrayList<>();

    public AppManagerAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AppManagerViewHolder holder = (AppManagerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppItem item = items.get(position);
        final Function2<? super Integer, ? super AppItem, Unit> clickListener = itemClickListener;
        Intrinsics.checkNotNullParameter(item, "item");
        View view = holder.itemView;

        // A new listener is attached on each bind, because a recycled holder may now show a
        // different item.
        view.setOnClickListener(new ItemActionClickListener(0, holder, clickListener, item));
        CheckBox checkBox = (CheckBox) view.findViewById(ResourceIds.app_manager_item_cb);
        Intrinsics.checkNotNullExpressionValue(checkBox, "app_manager_item_cb");
        // The checked state is set from the item on every bind, so a recycled checkbox does not
        // keep a previous row's state.
        checkBox.setChecked(item.selected);
        ((ImageView) view.findViewById(ResourceIds.app_manager_item_iv)).setImageDrawable(item.appIcon);
        TextView nameView = (TextView) view.findViewById(ResourceIds.app_manager_item_tv_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "app_manager_item_tv_name");
        nameView.setText(item.appName);
        TextView dateView = (TextView) view.findViewById(ResourceIds.app_manager_item_tv_date);
        Intrinsics.checkNotNullExpressionValue(dateView, "app_manager_item_tv_date");
        dateView.setText(item.appDate);
        TextView sizeView = (TextView) view.findViewById(ResourceIds.app_manager_item_tv_size);
        Intrinsics.checkNotNullExpressionValue(sizeView, "app_manager_item_tv_size");
        sizeView.setText(item.appSize);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_holder_app_manager_action, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "v");
        return new AppManagerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
