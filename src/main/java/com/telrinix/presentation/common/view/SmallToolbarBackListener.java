/*
 * Click handler for the small toolbar's navigation icon; it routes each tap to the activity's back
 * handling, the same as a system back press.
 */
package com.telrinix.presentation.common.view;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class SmallToolbarBackListener implements View.OnClickListener {
    public final AppCompatActivity activity;

    public SmallToolbarBackListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
