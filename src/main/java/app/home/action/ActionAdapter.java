/*
 * Binds a list of ActionItem rows into a RecyclerView. onCreateViewHolder inflates
 * view_holder_home_action into an ActionViewHolder for every view type. onBindViewHolder fills
 * that row's frame background, icon and title from the item at the position, and attaches a click
 * object built from clickListener and that item. getItemCount and onBindViewHolder read the same
 * items field, so replacing the list changes both together.
 */
package app.home.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrinix.R;

import java.util.List;

import unnamed.ItemClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until a new list is assigned; nothing in this class
     * notifies the RecyclerView when the field changes.
     */
    public List<ActionItem> items = CollectionsKt.emptyList();

    public Function1<? super ActionItem, Unit> clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder builds an ActionViewHolder whatever the
        // viewType.
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        ActionItem actionItem = items.get(position);
        // The listener is read once here and handed to the new click object, so a clickListener
        // assigned later reaches only rows bound after that.
        Function1<? super ActionItem, Unit> listener = this.clickListener;
        Intrinsics.checkNotNullParameter(actionItem, "actionItem");
        View view = actionViewHolder.containerView;
        view.setOnClickListener(new ItemClickListener(1, listener, actionItem));
        FrameLayout actionLayout = view.findViewById(R.id.home_lt_action);
        Intrinsics.checkNotNullExpressionValue(actionLayout, "home_lt_action");
        // background, icon and title are resource ids, resolved against the row view's own
        // context.
        actionLayout.setBackground(ContextCompat.getDrawable(view.getContext(), actionItem.background));
        ImageView iconView = view.findViewById(R.id.home_iv_action);
        iconView.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), actionItem.icon));
        TextView textView = view.findViewById(R.id.home_tv_action);
        textView.setText(actionItem.title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_home_action, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new ActionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
