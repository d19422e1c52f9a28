/*
 * RecyclerView adapter that shows one row per FileSizeItem from the public items list.
 * onCreateViewHolder inflates the view_holder_whatsapp_action layout, and onBindViewHolder fills
 * the row's checkbox, icon, title, file count and size. Each bind installs a new click listener
 * that carries the holder, the current itemClickListener and the item, so a listener assigned
 * later reaches only rows bound after that. getItemCount reads the same list, so callers that
 * replace or change items must notify the adapter before the change appears.
 */
package app.filelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;

import com.telrinix.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WhatsAppAdapter extends RecyclerView.Adapter<WhatsAppViewHolder> {
    /**
     * Read live by index during binding and by size for the item count; callers assign or mutate
     * it directly.
     */
    public List<FileSizeItem> items = new ArrayList<>();
    public Function2<? super Integer, ? super FileSizeItem, Unit> itemClickListener;

    @Override
    public void onBindViewHolder(WhatsAppViewHolder whatsAppViewHolder, int position) {
        FileSizeItem item = this.items.get(position);
        // Read at bind time, so a row keeps whichever listener was set when it was last bound; a
        // null listener is passed along as it is.
        Function2<? super Integer, ? super FileSizeItem, Unit> itemClickListener = this.itemClickListener;
        View containerView = whatsAppViewHolder.containerView;
        // Set on every bind because a recycled row would otherwise keep the listener and item of
        // the row it showed before.
        containerView.setOnClickListener(new ItemActionClickListener(4, whatsAppViewHolder, itemClickListener, item));
        CheckBox checkBox = (CheckBox) containerView.findViewById(ResourceIds.whats_app_item_cb);
        // Always overwritten from item.selected, so a recycled row never keeps the previous item's
        // checked state.
        checkBox.setChecked(item.selected);
        ((ImageView) containerView.findViewById(ResourceIds.whats_app_item_iv)).setImageDrawable(AppCompatResources.getDrawable(whatsAppViewHolder.containerView.getContext(), item.iconRes));
        ((TextView) containerView.findViewById(ResourceIds.whats_app_item_tv_title)).setText(item.titleRes);
        TextView filesCountView = (TextView) containerView.findViewById(ResourceIds.whats_app_item_tv_files_count);
        // filesCount is boxed to fill the format argument of the whatsapp_files_count string.
        filesCountView.setText(whatsAppViewHolder.containerView.getResources().getString(R.string.whatsapp_files_count, Integer.valueOf(item.filesCount)));
        TextView filesSizeView = (TextView) containerView.findViewById(ResourceIds.whats_app_item_tv_files_size);
        filesSizeView.setText(item.filesSize);
    }

    @Override
    public WhatsAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root params are built.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_whatsapp_action, viewGroup, false);
        return new WhatsAppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
