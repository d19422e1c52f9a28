package app.junk.items;

import app.junk.items2.JunkFileItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCheckListener extends Lambda<Unit> implements Function2<Integer, JunkFileItem, Unit> {
    public final JunkFileItemsFragment fragment;

    @Override
    public Unit invoke(Integer position, JunkFileItem item) {
        int index = position.intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        // Flips the tapped item's flag. The new value is written into fragment.items at index, so the
        // position must index that list.
        boolean selected = !item.selected;
        this.fragment.items.get(index).selected = selected;
        if (selected) {
            // Boxed, so this removes the value, not the element at that index.
            this.fragment.unselectedPositions.remove(Integer.valueOf(index));
        } else if (!selected) {
            this.fragment.unselectedPositions.add(Integer.valueOf(index));
        }
        this.fragment.adapter.submitItems(this.fragment.items);
        JunkFileItemsFragment.returnResult(this.fragment);
        return Unit.INSTANCE;
    }

    public ItemCheckListener(JunkFileItemsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
