// Stand-in for androidx.appcompat.app.ActionBar under its minified name: m setDisplayHomeAsUpEnabled,
// n setDisplayShowHomeEnabled, p setCustomView.
package b0.b.k;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class a extends ActionBar {
    public a(Toolbar toolbar) {
        super(toolbar);
    }

    // setDisplayHomeAsUpEnabled(showHomeAsUp)
    public void m(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // setDisplayShowHomeEnabled(showHome)
    public void n(boolean showHome) {
        setDisplayShowHomeEnabled(showHome);
    }

    // setCustomView(view)
    public void p(View view) {
        setCustomView(view);
    }
}
