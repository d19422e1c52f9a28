/*
 * Immutable row description made of three resource ids: the frame background, the icon drawable
 * and the title string.
 */
package app.home.action;

public final class ActionItem {

    public final int background;

    public final int icon;

    public final int title;

    public ActionItem(int background, int icon, int title) {
        this.background = background;
        this.icon = icon;
        this.title = title;
    }
}
