package app.junk.items;

import app.junk.items2.JunkFileItem;
import e0.k;
import e0.r.a.p;
import e0.r.b.g;
import e0.r.b.h;

public final class ItemCheckListener extends h implements p<Integer, JunkFileItem, k> {
    public final JunkFileItemsFragment fragment;

    @Override
    public k e(Integer position, JunkFileItem item) {
        int index = position.intValue();
        g.e(item, "item");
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
        return k.a;
    }

    public ItemCheckListener(JunkFileItemsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
