// Stand-in for androidx.appcompat.content.res.AppCompatResources under its minified name: b(context,
// id) is getDrawable(context, id).
package b0.b.l.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b {
    private b() {
    }

    // getDrawable(context, resId)
    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
