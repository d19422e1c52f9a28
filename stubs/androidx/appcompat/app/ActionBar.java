// Stand-in for androidx.appcompat.app.ActionBar: the action bar made of a Toolbar by
// setSupportActionBar; home-as-up puts the theme's up arrow on the toolbar.
package androidx.appcompat.app;

import android.content.res.TypedArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Toolbar mToolbar;
    private View mCustomView;

    public ActionBar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (showHomeAsUp) {
            TypedArray array = mToolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            mToolbar.setNavigationIcon(array.getDrawable(0));
            array.recycle();
        } else {
            mToolbar.setNavigationIcon(null);
        }
    }

    // The toolbar carries no logo, so showing "home" adds nothing to it.
    public void setDisplayShowHomeEnabled(boolean showHome) {
    }

    /**
     * Shows the view at once; AndroidX displays a custom view only when DISPLAY_SHOW_CUSTOM is
     * set.
     */
    public void setCustomView(View view) {
        if (mCustomView != null) {
            mToolbar.removeView(mCustomView);
        }
        mCustomView = view;
        if (view != null) {
            mToolbar.addView(view);
        }
    }
}
