/*
 * FrameLayout header that builds its children in code: two decorative circles offset by
 * translations, a centered logo, a toolbar and a top-end settings button. When a content layout id
 * is given, that layout is inflated and added last. XML attributes choose the content layout and
 * whether the circles are visible. After construction the host calls setupToolbar to make the
 * toolbar its action bar with back navigation, setupSettings to show and wire the settings icon,
 * and startAnimations to pulse and spin the logo.
 */
package com.telrinix.presentation.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import app.ui.ids.Styleables;
import app.util.AppHelpers;

import com.telrinix.R;

import unnamed.FragmentSwapClickListener;

import kotlin.Unit;

public final class BigToolbarView extends FrameLayout {
    /**
     * -1 means no content layout; only then does the constructor skip setupContent.
     */
    public int contentLayoutId = -1;
    public final View middleCircle;
    public final ImageView settingsButton;
    public boolean showCircles = true;
    public final View topCircle;
    public final ImageView logoView;
    public final Toolbar toolbar;

    // Endlessly pulses and spins the circles logo.
    public final void startAnimations() {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the logo scales from its center up to 1.5 times
        // over 3 s; a repeat count of -1 repeats forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(3000L);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setAnimationListener(null);
        // 2160 degrees is six full turns in each 5 s cycle, eased at both ends.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 2160.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(5000L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimation.setAnimationListener(null);
        ImageView logo = this.logoView;
        // Both animations run together on the logo; calling this again replaces the running set.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        logo.startAnimation(animationSet);
    }

    public BigToolbarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (attributeSet != null) {
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, Styleables.BigToolbarView);
            // In Styleables.BigToolbarView, index 1 is the content layout and index 0 is the
            // circles flag; missing values give -1 and true.
            this.contentLayoutId = array.getResourceId(1, -1);
            showCircles = array.getBoolean(0, true);
            // Recycled right away, because the values were already copied into fields.
            array.recycle();
        }
        this.topCircle = new View(context);
        View topCircle = this.topCircle;
        topCircle.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_circle_top));
        topCircle.setTranslationX((float) AppHelpers.dpToPx(topCircle.getContext(), 120));
        topCircle.setTranslationY((float) AppHelpers.dpToPx(topCircle.getContext(), -177));
        // 0 is VISIBLE and 8 is GONE, so hidden circles are neither drawn nor measured.
        topCircle.setVisibility(showCircles ? 0 : 8);
        this.middleCircle = new View(context);
        View middleCircle = this.middleCircle;
        middleCircle.setBackground(AppCompatResources.getDrawable(context, R.drawable.ic_circle_middle));
        middleCircle.setTranslationX((float) AppHelpers.dpToPx(middleCircle.getContext(), -145));
        middleCircle.setTranslationY((float) AppHelpers.dpToPx(middleCircle.getContext(), 137));
        middleCircle.setVisibility(showCircles ? 0 : 8);
        this.logoView = new ImageView(context);
        this.logoView.setImageResource(R.mipmap.ic_circles);
        this.toolbar = new Toolbar(context);
        this.settingsButton = new ImageView(context);
        // One dimension sizes both circles as squares.
        int circleSize = (int) getResources().getDimension(R.dimen.big_circle_size);
        // The order of the addView calls sets the drawing order: circles at the back, then the
        // logo, the toolbar and the settings button.
        addView(this.topCircle, new FrameLayout.LayoutParams(circleSize, circleSize));
        addView(this.middleCircle, new FrameLayout.LayoutParams(circleSize, circleSize));
        // 17 is Gravity.CENTER and -2 is WRAP_CONTENT.
        addView(this.logoView, new FrameLayout.LayoutParams(-2, -2, 17));
        addView(this.toolbar, new FrameLayout.LayoutParams(-2, -2));
        // 8388661 is Gravity.TOP | Gravity.END, which pins the button to the top-end corner.
        addView(this.settingsButton, new FrameLayout.LayoutParams(-2, -2, 8388661));
        // Added after the fixed children, so the content draws above them.
        if (this.contentLayoutId != -1) {
            setupContent(this.contentLayoutId);
        }
    }

    public final void setupToolbar(AppCompatActivity activity, int titleId) {
        // AppCompat rejects this call if the activity's theme already supplies a window action
        // bar.
        activity.setSupportActionBar(this.toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBarAgain = activity.getSupportActionBar();
        if (actionBarAgain != null) {
            actionBarAgain.setDisplayShowHomeEnabled(true);
        }
        this.toolbar.setTitle(titleId);
        // The navigation icon's tap goes to the activity's back handling.
        this.toolbar.setNavigationOnClickListener(new BigToolbarBackListener(activity));
    }

    public final void setupContent(int layoutId) {
        // Inflated with a null root, so the layout's own root params are replaced by centered
        // wrap-content params; each call adds another view.
        addView(View.inflate(getContext(), layoutId, null), new FrameLayout.LayoutParams(-2, -2, 17));
    }

    /**
     * Until this runs, the settings button has no image and no padding, so as a wrap-content view
     * it takes no visible space.
     */
    public final void setupSettings(kotlin.jvm.functions.Function0<?> onClick) {
        this.settingsButton.setImageDrawable(AppCompatResources.getDrawable(this.settingsButton.getContext(), R.drawable.ic_settings));
        ImageView imageView = this.settingsButton;
        Context context = imageView.getContext();
        int padding = AppHelpers.dpToPx(context, 20);
        imageView.setPadding(padding, padding, padding, padding);
        this.settingsButton.setOnClickListener(new FragmentSwapClickListener(0, onClick));
    }
}
