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

import e0.k;
import e0.r.a.p;
import e0.r.b.g;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionClickListener;

/**
 * Adapter for the battery report list. Each row shows an app's icon, name and checked state, and a
 * click on the row goes to onItemClick with the row's position.
 */
public final class BatteryAppAdapter extends RecyclerView.e {
    public p<? super Integer, ? super BatteryAppItem, k> onItemClick;

    public List<BatteryAppItem> items = new ArrayList<>();

    @Override
    public void b(RecyclerView.y viewHolder, int position) {
        final BatteryAppViewHolder holder = (BatteryAppViewHolder) viewHolder;
        g.e(holder, "holder");
        BatteryAppItem item = items.get(position);
        g.e(item, "item");
        View view = holder.containerView;
        // The whole row takes the click; the checkbox only shows the state.
        view.setOnClickListener(new ItemActionClickListener(1, holder, onItemClick, item));
        ((ImageView) view.findViewById(ResourceIds.battery_app_item_iv)).setImageDrawable(item.getAppIcon());
        TextView textView = (TextView) view.findViewById(ResourceIds.battery_app_item_tv_name);
        g.d(textView, "battery_app_item_tv_name");
        textView.setText(item.getAppName());
        CheckBox checkBox = (CheckBox) view.findViewById(ResourceIds.battery_app_item_cb);
        g.d(checkBox, "battery_app_item_cb");
        checkBox.setChecked(item.checked);
    }

    @Override
    public RecyclerView.y c(ViewGroup viewGroup, int viewType) {
        g.e(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_holder_battery_app_item, viewGroup, false);
        g.d(view, "v");
        return new BatteryAppViewHolder(view);
    }

    @Override
    public int a() {
        return items.size();
    }
}
