/*
 * Holds an app icon and display name as the row model bound by AppListAdapter; both values are
 * checked for null when built.
 */
package app.ui.tallarix;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppItem {
    public final Drawable icon;
    public final String name;

    public AppItem(Drawable appIcon, String appName) {
        Intrinsics.checkNotNullParameter(appIcon, "appIcon");
        Intrinsics.checkNotNullParameter(appName, "appName");
        icon = appIcon;
        name = appName;
    }
}
