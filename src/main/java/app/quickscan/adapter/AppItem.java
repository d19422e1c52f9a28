/*
 * Holds one app's icon and name for a row of the quick scan list. The constructor rejects null for
 * either value.
 */
package app.quickscan.adapter;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppItem {
    public final Drawable icon;
    public final String name;

    public AppItem(Drawable icon, String name) {
        Intrinsics.checkNotNullParameter(icon, "appIcon");
        Intrinsics.checkNotNullParameter(name, "appName");
        this.icon = icon;
        this.name = name;
    }
}
