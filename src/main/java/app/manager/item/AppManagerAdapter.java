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

import e0.k;
import e0.r.a.p;
import e0.r.b.g;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionClickListener;

/**
 * Adapter for the app manager list. Each row shows an item's checkbox, icon, name, date and size.
 */
public final class AppManagerAdapter extends RecyclerView.e {
    public p<? super Integer, ? super AppItem, k> itemClickListener;

    public List<AppItem> items = new ArrayList<>();

    public AppManagerAdapter() {
    }

    @Override
    public void b(RecyclerView.y viewHolder, int position) {
        final AppManagerViewHolder holder = (AppManagerViewHolder) viewHolder;
        g.e(holder, "holder");
        AppItem item = items.get(position);
        // The listener is read when the row is bound, so a later assignment to itemClickListener
        // only reaches rows bound after it.
        final p<? super Integer, ? super AppItem, k> clickListener = itemClickListener;
        g.e(item, "item");
        View view = holder.itemView;

        view.setOnClickListener(new ItemActionClickListener(0, holder, clickListener, item));
        CheckBox checkBox = (CheckBox) view.findViewById(ResourceIds.app_manager_item_cb);
        g.d(checkBox, "app_manager_item_cb");
        // Every field is set on each bind, because a reused row view would otherwise keep the
        // previous item's values.
        checkBox.setChecked(item.selected);
        ((ImageView) view.findViewById(ResourceIds.app_manager_item_iv)).setImageDrawable(item.appIcon);
        TextView nameView = (TextView) view.findViewById(ResourceIds.app_manager_item_tv_name);
        g.d(nameView, "app_manager_item_tv_name");
        nameView.setText(item.appName);
        TextView dateView = (TextView) view.findViewById(ResourceIds.app_manager_item_tv_date);
        g.d(dateView, "app_manager_item_tv_date");
        dateView.setText(item.appDate);
        TextView sizeView = (TextView) view.findViewById(ResourceIds.app_manager_item_tv_size);
        g.d(sizeView, "app_manager_item_tv_size");
        sizeView.setText(item.appSize);
    }

    @Override
    public RecyclerView.y c(ViewGroup viewGroup, int viewType) {
        g.e(viewGroup, "parent");
        // The row is inflated without attaching it, because the list adds it to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_holder_app_manager_action, viewGroup, false);
        g.d(v, "v");
        return new AppManagerViewHolder(v);
    }

    @Override
    public int a() {
        return items.size();
    }
}
