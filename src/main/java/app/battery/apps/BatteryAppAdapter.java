/*
 * Turns a list of BatteryAppItem into rows. onCreateViewHolder inflates the row layout and wraps
 * it in a BatteryAppViewHolder. onBindViewHolder finds the icon, name and checkbox on that row and
 * fills them from the item at the position. The list and the click callback are public fields set
 * from outside, and nothing here sends a notify call when they change. Because rows are recycled,
 * every bind rewrites all three widgets and attaches a new listener for the current item.
 */
package app.battery.apps;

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

/**
 * Adapter for the battery report list. Each row shows an app's icon, name and checked state, and a
 * click on the row goes to onItemClick with the row's position.
 */
public final class BatteryAppAdapter extends RecyclerView.Adapter {
    /**
     * Read when a row is bound and passed by value into that row's listener, so a function
     * assigned later reaches only rows bound after it.
     */
    public Function2<? super Integer, ? super BatteryAppItem, Unit> onItemClick;

    public List<BatteryAppItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BatteryAppViewHolder holder = (BatteryAppViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        BatteryAppItem item = items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        View view = holder.containerView;
        // The whole row takes the click; the checkbox only shows the state.
        view.setOnClickListener(new ItemActionClickListener(1, holder, onItemClick, item));
        ((ImageView) view.findViewById(ResourceIds.battery_app_item_iv)).setImageDrawable(item.getAppIcon());
        TextView textView = (TextView) view.findViewById(ResourceIds.battery_app_item_tv_name);
        Intrinsics.checkNotNullExpressionValue(textView, "battery_app_item_tv_name");
        textView.setText(item.getAppName());
        CheckBox checkBox = (CheckBox) view.findViewById(ResourceIds.battery_app_item_cb);
        Intrinsics.checkNotNullExpressionValue(checkBox, "battery_app_item_cb");
        // Written on every bind, true or false, because a recycled row still holds the previous
        // item's checkbox state.
        checkBox.setChecked(item.checked);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_holder_battery_app_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new BatteryAppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
