/*
 * RecyclerView adapter that binds each JunkFileItem to a row showing its check state, icon, name
 * and size. submitItems swaps in the list and requests a full refresh. Each bind attaches a click
 * listener that carries the holder, the current onItemChecked callback and the item.
 */
package app.junk.items2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;

import com.telrinix.R;

import java.util.List;

import unnamed.ItemActionClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class JunkFileItemAdapter extends RecyclerView.Adapter {
    public List<JunkFileItem> items;
    /**
     * Read at bind time, so rows bound before it is set keep the old value until they are bound
     * again.
     */
    public Function2<? super Integer, ? super JunkFileItem, Unit> onItemChecked;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_junk_file_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "v");
        return new JunkFileItemHolder(itemView);
    }

    public final void submitItems(List<JunkFileItem> fileItems) {
        Intrinsics.checkNotNullParameter(fileItems, "fileItems");
        this.items = fileItems;
        // A full change notice with no diffing, so resubmitting the same changed list still
        // redraws every row.
        this.mObservable.notifyChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JunkFileItemHolder holder = (JunkFileItemHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        JunkFileItem item = this.items.get(position);
        Function2<? super Integer, ? super JunkFileItem, Unit> listener = this.onItemChecked;
        Intrinsics.checkNotNullParameter(item, "item");
        // The listener captures this item object and the callback, so in-place changes to the item
        // are seen, but a replaced list entry is not seen until the next bind.
        holder.containerView.setOnClickListener(new ItemActionClickListener(2, holder, listener, item));
        ((CheckBox) holder.containerView.findViewById(ResourceIds.junk_file_item_cb)).setChecked(item.selected);
        ((ImageView) holder.containerView.findViewById(ResourceIds.junk_file_item_iv)).setImageDrawable(item.appIcon);
        ((TextView) holder.containerView.findViewById(ResourceIds.junk_file_item_tv_name)).setText(item.appName);
        ((TextView) holder.containerView.findViewById(ResourceIds.junk_file_item_tv_size)).setText(item.appSize);
    }

    public JunkFileItemAdapter() {
        super();
        this.items = CollectionsKt.emptyList();
    }
}
