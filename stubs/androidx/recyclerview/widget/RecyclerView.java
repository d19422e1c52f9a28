// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical LinearLayout that makes one holder
// per adapter item, binds it, and re-binds on the adapter's change notices. Decorations are drawn
// under the items; scrolling is not emulated.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    // Created on first use by the caller
    public List<OnScrollListener> mScrollListeners;
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final State mState = new State();
    private Adapter mAdapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservable.mRecyclerViews.remove(this);
        }
        removeAllViews();
        mHolders.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservable.mRecyclerViews.add(this);
        }
        onChanged();
    }

    public void addItemDecoration(ItemDecoration decor) {
        // Only a redraw follows, and getItemOffsets is never asked here, so decorations add no
        // spacing, unlike the library.
        mDecorations.add(decor);
        invalidate();
    }

    @Override
    public int computeVerticalScrollOffset() {
        // Gives the View's own scrollY here; the library asks its layout manager.
        return super.computeVerticalScrollOffset();
    }

    // One holder per item: new ones made at the end, spare ones dropped, then every item bound.
    void onChanged() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        while (mHolders.size() > count) {
            mHolders.remove(mHolders.size() - 1);
            removeViewAt(mHolders.size());
        }
        for (int position = 0; position < count; position++) {
            if (position == mHolders.size()) {
                // The view type is always 0 here; the library passes getItemViewType for the
                // position.
                ViewHolder holder = mAdapter.onCreateViewHolder(this, 0);
                mHolders.add(holder);
                addView(holder.itemView);
            }
            bind(position);
        }
    }

    void onItemRangeChanged(int positionStart, int itemCount) {
        if (mAdapter == null || mAdapter.getItemCount() != mHolders.size()) {
            onChanged();
            return;
        }
        for (int position = positionStart; position < positionStart + itemCount && position < mHolders.size(); position++) {
            bind(position);
        }
    }

    private void bind(int position) {
        ViewHolder holder = mHolders.get(position);
        holder.mPosition = position;
        ((LayoutParams) holder.itemView.getLayoutParams()).mViewHolder = holder;
        mAdapter.onBindViewHolder(holder, position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : mDecorations) {
            decoration.onDraw(canvas, this, mState);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    // Stand-in for the adapter's change notices: tells each RecyclerView showing the adapter.
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.onChanged();
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                recyclerView.onItemRangeChanged(positionStart, itemCount);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        // The position of the last bind
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        ViewHolder mViewHolder;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        // getViewLayoutPosition()
        public int a() {
            return mViewHolder != null ? mViewHolder.mPosition : -1;
        }
    }
}
