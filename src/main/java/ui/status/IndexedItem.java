package ui.status;

/**
 * Pairs a list position with the element to put there.
 */
public final class IndexedItem<T> {
    public final int index;
    public final T value;

    public IndexedItem(int i, T t) {
        this.index = i;
        this.value = t;
    }
}
