// Stand-in for androidx.appcompat.app.AppCompatActivity under its minified name (AppCompatActivity
// extends it): a FragmentActivity whose action bar is a Toolbar of its views. s(toolbar) is
// setSupportActionBar, p() getSupportActionBar.
package b0.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class n extends FragmentActivity {
    private a mActionBar;

    public n() {
    }

    public n(int contentLayoutId) {
        super(contentLayoutId);
    }

    // The toolbar shows the activity's title until it is given one.
    public void setSupportActionBar(Toolbar toolbar) {
        mActionBar = toolbar != null ? new a(toolbar) : null;
        if (toolbar != null && (toolbar.getTitle() == null || toolbar.getTitle().length() == 0)) {
            toolbar.setTitle(getTitle());
        }
    }

    // setSupportActionBar(toolbar)
    public void s(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }

    // getSupportActionBar()
    public a p() {
        return mActionBar;
    }
}
