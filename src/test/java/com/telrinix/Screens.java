package com.telrinix;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.HomeFragment;

import com.telrinix.presentation.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the start and shell tests share: starting MainActivity, the screen on top, the screens
 * shown one after another, and the dialogs shown.
 */
public final class Screens {
    private Screens() {
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
    }

    /**
     * Creates MainActivity with the intent; the screens it shows from then on are added to shown.
     */
    public static ActivityController<MainActivity> start(Intent intent, List<Class<?>> shown) {
        StartApp.pauseFrames();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        record(controller.get(), shown);
        controller.start().postCreate(null).resume().visible();
        StartApp.run(Duration.ofMillis(300));
        return controller;
    }

    // Starts the app as the launcher does and waits out the splash.
    public static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> controller = start(launcherIntent(), new ArrayList<>());
        StartApp.run(Duration.ofMillis(2200));
        assertTrue(screen(controller.get()) instanceof HomeFragment);
        return controller;
    }

    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // Each back stack change adds the class of the screen then on top.
    public static void record(MainActivity activity, List<Class<?>> shown) {
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.j == null) {
            manager.j = new ArrayList<>();
        }
        manager.j.add(() -> shown.add(screen(activity).getClass()));
    }

    // Back until Home is on top again.
    public static void backToHome(MainActivity activity) {
        for (int i = 0; i < 4 && !(screen(activity) instanceof HomeFragment); i++) {
            activity.onBackPressed();
            StartApp.run(Duration.ofMillis(200));
        }
        assertTrue(screen(activity) instanceof HomeFragment);
    }

    // The shown dialog that holds the view, or null.
    public static Dialog shownDialogWith(int viewId) {
        StartApp.run(Duration.ofMillis(100));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }
}
