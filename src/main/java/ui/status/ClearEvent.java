/*
 * Singleton DataResult that marks a load in progress; toString prints Status.Loading.
 */
package ui.status;

public final class ClearEvent extends DataResult {
    public static final ClearEvent INSTANCE = new ClearEvent();

    public ClearEvent() {
        super(null);
    }
}
