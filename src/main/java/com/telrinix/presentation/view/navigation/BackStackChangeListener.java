/*
 * Adapts a Kotlin function that takes no arguments to FragmentManager's back stack callback.
 */
package com.telrinix.presentation.view.navigation;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the given action on every back stack change of the fragment manager it is added to.
 */
public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * Called once per change; its Unit result is ignored.
     */
    public final Function0<Unit> action;

    public BackStackChangeListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onBackStackChanged() {
        // An exception from the action passes straight to whatever dispatched the change.
        this.action.invoke();
    }
}
