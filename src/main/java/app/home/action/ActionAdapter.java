package app.home.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b0.g.e.f;

import com.telrinix.R;

import e0.k;
import e0.n.e;
import e0.r.a.l;
import e0.r.b.g;

import java.util.List;

import unnamed.NavigationClickListener;

/**
 * Shows one ActionItem per row; holders come from view_holder_home_action and can be reused for
 * any position.
 */
public final class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ActionItem> items = e.a_4;

    public l<? super ActionItem, k> clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g.e(holder, "holder");
        ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
        ActionItem actionItem = items.get(position);
        l<? super ActionItem, k> listener = this.clickListener;
        g.e(actionItem, "actionItem");
        View view = actionViewHolder.containerView;
        // Set again on every bind because a reused holder would otherwise keep the listener and
        // item of its earlier position.
        view.setOnClickListener(new NavigationClickListener(1, listener, actionItem));
        FrameLayout actionLayout = view.findViewById(R.id.home_lt_action);
        g.d(actionLayout, "home_lt_action");
        actionLayout.setBackground(f.e(view.getContext(), actionItem.background));
        ImageView iconView = view.findViewById(R.id.home_iv_action);
        iconView.setImageDrawable(b0.b.l.a.b.b(view.getContext(), actionItem.icon));
        TextView textView = view.findViewById(R.id.home_tv_action);
        textView.setText(actionItem.title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        g.e(parent, "parent");
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_home_action, parent, false);
        g.d(view, "v");
        return new ActionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
