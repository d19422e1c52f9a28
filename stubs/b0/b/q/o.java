// Stand-in for androidx.appcompat.widget.AppCompatCheckBox under its minified name: a CheckBox.
package b0.b.q;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class o extends CheckBox {
    public o(Context context) {
        super(context);
    }

    public o(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
