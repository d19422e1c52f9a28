/*
 * Shows a list of string resource ids as settings rows. onCreateViewHolder inflates one row layout
 * for each new holder. onBindViewHolder sets the row's text from the id and attaches a
 * SettingsClickListener that passes the row's adapter position and that id to listener.
 */
package app.presentation.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import android.view.LayoutInflater;

import com.telrinix.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends RecyclerView.Adapter {
    public List<Integer> items = CollectionsKt.emptyList();
    public Function2<? super Integer, ? super Integer, Unit> listener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(settingsViewHolder, "holder");
        // Each item is passed straight to setText(int) as a string resource id, so items must hold
        // valid string ids.
        int titleId = this.items.get(position).intValue();
        // The listener is captured when the row is bound, so assigning listener later reaches only
        // rows bound after that.
        settingsViewHolder.itemView.setOnClickListener(new SettingsClickListener(settingsViewHolder, this.listener, titleId));
        ((TextView) settingsViewHolder.itemView.findViewById(ResourceIds.setting_item_tv)).setText(titleId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_settings_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "v");
        return new SettingsViewHolder(rootView);
    }
}
