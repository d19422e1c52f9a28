/*
 * FrameLayout that stacks three centered indicators, each built in code and sized to fill the
 * view: an indeterminate spinner, a determinate bar drawn as a circle with a range of 0 to 100,
 * and a checked, disabled checkbox drawn only by its selector background. All three are visible as
 * created, and nothing here changes their visibility or progress. The fields are public so that
 * other code can change them.
 */
package com.telrinix.presentation.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telrinix.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

public final class StatusView extends FrameLayout {
    public final CheckBox checkBox;
    public final ProgressBar circularProgressBar;
    public final ProgressBar progressBar;

    public StatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        this.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.background_status_progress_bar));
        this.progressBar.setIndeterminate(true);
        // The horizontal style is needed for a determinate bar; the circular shape comes from the
        // progress and background drawables.
        this.circularProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        this.circularProgressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.background_circular_progress_bar));
        this.circularProgressBar.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle));
        this.circularProgressBar.setIndeterminate(false);
        this.circularProgressBar.setMax(100);
        this.checkBox = new AppCompatCheckBox(context, null);
        this.checkBox.setChecked(true);
        // Disabled so taps cannot untick it; removing the button drawable leaves only the selector
        // background to show the state.
        this.checkBox.setEnabled(false);
        this.checkBox.setButtonDrawable(null);
        this.checkBox.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.selector_checkbox));
        addView(this.progressBar, new FrameLayout.LayoutParams(-1, -1, 17));
        addView(this.circularProgressBar, new FrameLayout.LayoutParams(-1, -1, 17));
        // Added last, so the checkbox draws above both progress bars.
        addView(this.checkBox, new FrameLayout.LayoutParams(-1, -1, 17));
    }
}
