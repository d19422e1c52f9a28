// Stand-in for the minifier's outlined helpers: o(s) starts a StringBuilder with s, u(...) checks a
// parameter and inflates a layout into the parent's context.
package c0.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class a {
    private a() {
    }

    public static StringBuilder o(String text) {
        return new StringBuilder().append(text);
    }

    public static View u(ViewGroup value, String paramName, int layout, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(value, paramName);
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, attachToRoot);
    }
}
