/*
 * Vertical LinearLayout with a toolbar above a separate title TextView styled with Text_Primary
 * and placed 72 dp in from the start and 8 dp down. The title comes from the XML attribute at
 * construction or from a later setTitle call. setupToolbar makes the toolbar the activity's action
 * bar with back navigation and sets the toolbar's own title, which is separate from titleView.
 */
package com.telrinix.presentation.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.ids.Styleables;
import app.util.AppHelpers;

import com.telrinix.R;

public final class SmallToolbarView extends LinearLayout {
    public final Toolbar toolbar;
    public final TextView titleView;

    public SmallToolbarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.toolbar = new Toolbar(context);
        // Wrapping the context in the style makes its text attributes apply to a TextView built in
        // code.
        this.titleView = new TextView(new ContextThemeWrapper(getContext(), R.style.Text_Primary));
        // 1 is VERTICAL, so the title sits below the toolbar.
        setOrientation(1);
        addView(this.toolbar, new LinearLayout.LayoutParams(-2, -2));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.setMargins(AppHelpers.dpToPx(getContext(), 72), AppHelpers.dpToPx(getContext(), 8), 0, 0);
        addView(this.titleView, lp);
        if (attributeSet != null) {
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, Styleables.SmallToolbarView);
            // -1 means the attribute is absent; the id is read before recycle and applied
            // afterwards.
            int resourceId = array.getResourceId(0, -1);
            array.recycle();
            if (resourceId != -1) {
                setTitle(resourceId);
            }
        }
    }

    public final void setupToolbar(AppCompatActivity activity, int titleId) {
        activity.setSupportActionBar(this.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBarAgain = activity.getSupportActionBar();
        if (actionBarAgain != null) {
            actionBarAgain.setDisplayShowHomeEnabled(true);
        }
        // This title belongs to the toolbar, so the toolbar and titleView can each show their own
        // text.
        this.toolbar.setTitle(titleId);
        this.toolbar.setNavigationOnClickListener(new SmallToolbarBackListener(activity));
    }

    public final void setTitle(int titleId) {
        this.titleView.setText(titleId);
    }
}
