/*
 * Pairs a list position with a value; itemChange carries these so that one adapter row can be
 * updated.
 */
package ui.status;

public final class IndexedItem<T> {
    public final int index;
    public final T value;

    public IndexedItem(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
