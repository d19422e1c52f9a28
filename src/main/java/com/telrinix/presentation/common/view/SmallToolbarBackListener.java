package com.telrinix.presentation.common.view;

import android.view.View;

import b0.b.k.n;

/**
 * Navigation click handler that forwards to the activity's onBackPressed.
 */
public final class SmallToolbarBackListener implements View.OnClickListener {
    public final n activity;

    public SmallToolbarBackListener(n activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
