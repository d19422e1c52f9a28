package app.ui.tallarix;

import android.graphics.drawable.Drawable;

import e0.r.b.g;

/**
 * Holds one row of the app list. Both values are checked for null on construction.
 */
public final class AppItem {
    public final Drawable icon;
    public final String name;

    public AppItem(Drawable appIcon, String appName) {
        g.e(appIcon, "appIcon");
        g.e(appName, "appName");
        icon = appIcon;
        name = appName;
    }
}
