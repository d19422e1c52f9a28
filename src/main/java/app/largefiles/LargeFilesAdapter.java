package app.largefiles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.util.FragmentTransactions;

import com.telrinix.R;

import e0.k;
import e0.r.a.p;
import e0.r.b.g;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionClickListener;

/**
 * Adapter for the large-files list. Row positions index straight into items, so the row count and
 * every bind read that list.
 */
public final class LargeFilesAdapter extends RecyclerView.e {
  /**
   * Gets the row position and the item when a row is tapped. It may be null, and each row keeps
   * the value that was set when the row was bound.
   */
  public p<? super Integer, ? super LargeFileItem, k> onItemClick;
  public List<LargeFileItem> items = new ArrayList<>();

  /**
   * Inflates one view_holder_large_files row and wraps it in a holder.
   */
  @Override public RecyclerView.y c(ViewGroup parent, int viewType) {
    View view = FragmentTransactions.inflate(parent, "parent", R.layout.view_holder_large_files, parent, false);
    g.d(view, "v");
    return new LargeFilesViewHolder(view);
  }

  /**
   * Sets every field on each call, because a recycled holder still carries the previous row's
   * checkbox state, icon and texts.
   */
  @Override public void b(RecyclerView.y holder, int position) {
    LargeFilesViewHolder viewHolder = (LargeFilesViewHolder) holder;
    g.e(viewHolder, "holder");
    LargeFileItem largeFileItem = this.items.get(position);
    p<? super Integer, ? super LargeFileItem, k> listener = this.onItemClick;
    g.e(largeFileItem, "item");
    // Captures the current listener, so a later change to onItemClick only reaches rows bound
    // after it.
    viewHolder.containerView.setOnClickListener(new ItemActionClickListener(3, viewHolder, listener, largeFileItem));
    CheckBox checkBox = (CheckBox) viewHolder.containerView.findViewById(ResourceIds.large_files_item_cb);
    g.d(checkBox, "large_files_item_cb");
    checkBox.setChecked(largeFileItem.selected);
    ((ImageView) viewHolder.containerView.findViewById(ResourceIds.large_files_item_iv)).setImageDrawable(b0.b.l.a.b.b(viewHolder.containerView.getContext(), largeFileItem.iconRes));
    TextView titleView = (TextView) viewHolder.containerView.findViewById(ResourceIds.large_files_item_tv_title);
    g.d(titleView, "large_files_item_tv_title");
    titleView.setText(largeFileItem.title);
    TextView dateView = (TextView) viewHolder.containerView.findViewById(ResourceIds.large_files_item_tv_files_count);
    g.d(dateView, "large_files_item_tv_files_count");
    dateView.setText(largeFileItem.date);
    TextView sizeView = (TextView) viewHolder.containerView.findViewById(ResourceIds.large_files_item_tv_files_size);
    g.d(sizeView, "large_files_item_tv_files_size");
    sizeView.setText(largeFileItem.filesSize);
  }

  @Override public int a() {
    return this.items.size();
  }
}
