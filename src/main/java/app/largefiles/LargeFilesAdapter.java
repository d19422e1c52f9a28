/*
 * Binds a list of LargeFileItem rows into a RecyclerView. onCreateViewHolder inflates one row
 * layout per holder, onBindViewHolder copies an item's checked state, icon, title, date and size
 * into that row's views and installs a click listener, and getItemCount reports the list size. The
 * items list and the onItemClick callback are public fields set from outside. Positions index
 * straight into items, so any change to the list has to be reported to the adapter before the next
 * bind.
 */
package app.largefiles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.util.FragmentTransactions;

import com.telrinix.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LargeFilesAdapter extends RecyclerView.Adapter {
  /**
   * Callback that takes the position and the item. Each row captures the value current when it was
   * bound, so reassigning this field affects only rows bound afterwards.
   */
  public Function2<? super Integer, ? super LargeFileItem, Unit> onItemClick;
  public List<LargeFileItem> items = new ArrayList<>();

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = FragmentTransactions.inflate(parent, "parent", R.layout.view_holder_large_files, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "v");
    return new LargeFilesViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LargeFilesViewHolder viewHolder = (LargeFilesViewHolder) holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    LargeFileItem largeFileItem = this.items.get(position);
    // The listener is read once per bind and handed on unchanged, including when it is null.
    Function2<? super Integer, ? super LargeFileItem, Unit> listener = this.onItemClick;
    Intrinsics.checkNotNullParameter(largeFileItem, "item");
    // Rebinding a recycled row replaces its previous listener, so a tap reports the item the row
    // shows now.
    viewHolder.containerView.setOnClickListener(new ItemActionClickListener(3, viewHolder, listener, largeFileItem));
    CheckBox checkBox = (CheckBox) viewHolder.containerView.findViewById(ResourceIds.large_files_item_cb);
    Intrinsics.checkNotNullExpressionValue(checkBox, "large_files_item_cb");
    // Set on every bind because a recycled row still shows the checked state of the item it held
    // before.
    checkBox.setChecked(largeFileItem.selected);
    ((ImageView) viewHolder.containerView.findViewById(ResourceIds.large_files_item_iv)).setImageDrawable(AppCompatResources.getDrawable(viewHolder.containerView.getContext(), largeFileItem.iconRes));
    TextView titleView = (TextView) viewHolder.containerView.findViewById(ResourceIds.large_files_item_tv_title);
    Intrinsics.checkNotNullExpressionValue(titleView, "large_files_item_tv_title");
    titleView.setText(largeFileItem.title);
    // The files-count view is filled with the item's date.
    TextView dateView = (TextView) viewHolder.containerView.findViewById(ResourceIds.large_files_item_tv_files_count);
    Intrinsics.checkNotNullExpressionValue(dateView, "large_files_item_tv_files_count");
    dateView.setText(largeFileItem.date);
    TextView sizeView = (TextView) viewHolder.containerView.findViewById(ResourceIds.large_files_item_tv_files_size);
    Intrinsics.checkNotNullExpressionValue(sizeView, "large_files_item_tv_files_size");
    sizeView.setText(largeFileItem.filesSize);
  }

  @Override public int getItemCount() {
    return this.items.size();
  }
}
