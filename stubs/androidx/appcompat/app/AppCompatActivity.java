// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose action bar is a
// Toolbar of its views.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    public AppCompatActivity() {
    }

    public AppCompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    // The toolbar shows the activity's title until it is given one.
    public void setSupportActionBar(Toolbar toolbar) {
        mActionBar = toolbar != null ? new ActionBar(toolbar) : null;
        if (toolbar != null && (toolbar.getTitle() == null || toolbar.getTitle().length() == 0)) {
            toolbar.setTitle(getTitle());
        }
    }

    /**
     * Null without a set toolbar; AppCompat may build one from the theme.
     */
    public ActionBar getSupportActionBar() {
        return mActionBar;
    }
}
