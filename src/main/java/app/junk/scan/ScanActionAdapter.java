/*
 * RecyclerView adapter that shows one row per ScanAction, with a status indicator, a label and the
 * result text. items starts empty and is replaced by assigning the field. onActionClick is read at
 * each bind and passed with the action to the row's click listener, so a later change reaches a
 * row only when that row is bound again.
 */
package app.junk.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;

import com.telrinix.R;
import com.telrinix.presentation.common.view.StatusView;

import java.util.List;

import unnamed.ItemClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScanActionAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by direct assignment; nothing in this class notifies RecyclerView when it changes.
     */
    public List<ScanAction> items;
    public Function1<? super ScanAction, Unit> onActionClick;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_junk_scan_action, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "v");
        return new ScanActionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScanActionHolder holder = (ScanActionHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ScanAction item = this.items.get(position);
        Function1<? super ScanAction, Unit> listener = this.onActionClick;
        Intrinsics.checkNotNullParameter(item, "action");
        holder.containerView.setOnClickListener(new ItemClickListener(2, listener, item));
        // the status view shows a different child for each of the first two states
        int ordinal = item.state.ordinal();
        // Ordinal 0 shows the linear progress bar and ordinal 1 shows the check box. Any other
        // state changes no visibility, so a recycled row keeps what its previous binding set.
        if (ordinal != 0) {
            if (ordinal == 1) {
                StatusView statusView = holder.containerView.findViewById(ResourceIds.junk_scan_status_view);
                statusView.progressBar.setVisibility(View.GONE);
                statusView.circularProgressBar.setVisibility(View.GONE);
                statusView.checkBox.setVisibility(View.VISIBLE);
            }
        } else {
            StatusView statusView = holder.containerView.findViewById(ResourceIds.junk_scan_status_view);
            statusView.progressBar.setVisibility(View.VISIBLE);
            statusView.circularProgressBar.setVisibility(View.GONE);
            statusView.checkBox.setVisibility(View.GONE);
        }
        ((TextView) holder.containerView.findViewById(ResourceIds.junk_scan_tv_action)).setText(item.textRes);
        ((TextView) holder.containerView.findViewById(ResourceIds.junk_scan_tv_result)).setText(item.result);
    }

    public ScanActionAdapter() {
        super();
        this.items = CollectionsKt.emptyList();
    }
}
