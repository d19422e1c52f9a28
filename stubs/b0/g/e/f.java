// Stand-in for androidx.core.content.ContextCompat under its minified name: a checkSelfPermission,
// e getDrawable.
package b0.g.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class f extends ContextCompat {
    // checkSelfPermission(context, permission)
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    // getDrawable(context, id)
    public static Drawable e(Context context, int id) {
        return getDrawable(context, id);
    }
}
