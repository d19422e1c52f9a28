package app.quickscan.adapter;

import android.graphics.drawable.Drawable;

import e0.r.b.g;

/**
 * Icon and name shown in one quick-scan row. Neither may be null.
 */
public final class AppItem {
    public final Drawable icon;
    public final String name;

    public AppItem(Drawable icon, String name) {
        g.e(icon, "appIcon");
        g.e(name, "appName");
        this.icon = icon;
        this.name = name;
    }
}
