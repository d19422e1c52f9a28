package app.junk.items;

import app.junk.items2.JunkFileItem;
import e0.k;
import e0.r.a.p;
import e0.r.b.g;
import e0.r.b.h;

public final class ItemCheckListener extends h implements p<Integer, JunkFileItem, k> {
    public final JunkFileItemsFragment fragment;

    @Override
    public k e(Integer position, JunkFileItem checkedItem) {
        int i = ((Number) position).intValue();
        JunkFileItem item = (JunkFileItem) checkedItem;
        g.e(item, "item");
        // Flips the tapped item's flag. The new value is written into fragment.items at i, so i
        // must index that list.
        boolean selected = !item.selected;
        this.fragment.items.get(i).selected = selected;
        if (selected) {
            // Boxed, so this removes the value i, not the element at index i.
            this.fragment.unselectedPositions.remove(Integer.valueOf(i));
        } else if (!selected) {
            this.fragment.unselectedPositions.add(Integer.valueOf(i));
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
