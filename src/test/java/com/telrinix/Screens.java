/*
 * Shared helpers for driving MainActivity under Robolectric. start pauses frames, builds the
 * activity, and hooks a back stack listener before the activity starts so no screen change is
 * missed, then runs 300 ms of app time; home adds the splash wait on top. waitFor is the polling
 * loop: it moves the main looper on, checks a condition, and sleeps briefly so background threads
 * can post back, giving up after 30 s of real time. The view helpers search the view tree
 * depth-first.
 */
package com.telrinix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.home.HomeFragment;

import com.telrinix.presentation.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: starting MainActivity, the screen on top, the screens shown one after
 * another, the dialogs shown, tapping what shows a text, waiting for work done off the main thread,
 * and removing the folders a test made.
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
        // With frames paused, endless animations cannot keep the looper busy while it is run.
        StartApp.pauseFrames();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        // Hooked between create and start, so every back stack change from the first screen on is
        // recorded.
        record(controller.get(), shown);
        // The lifecycle is stepped by hand instead of through setup(), so the listener is already
        // in place when screens begin to show.
        controller.start().postCreate(null).resume().visible();
        StartApp.run(Duration.ofMillis(300));
        return controller;
    }

    // Starts the app as the launcher does and waits out the splash.
    public static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> controller = start(launcherIntent(), new ArrayList<>());
        // Together with the 300 ms in start, this is 2,500 ms of app time, enough to pass the
        // splash; the assertion fails if Home is not on top.
        StartApp.run(Duration.ofMillis(2200));
        assertTrue(screen(controller.get()) instanceof HomeFragment);
        return controller;
    }

    public static Fragment screen(MainActivity activity) {
        // Null while the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    // Each back stack change adds the class of the screen then on top.
    public static void record(MainActivity activity, List<Class<?>> shown) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The listener list can be null before any listener is added, so it is created first.
        if (manager.mBackStackChangeListeners == null) {
            manager.mBackStackChangeListeners = new ArrayList<>();
        }
        manager.mBackStackChangeListeners.add(() -> shown.add(screen(activity).getClass()));
    }

    // Back until Home is on top again.
    public static void backToHome(MainActivity activity) {
        // At most four back presses, each followed by 200 ms of app time; the assertion then
        // requires Home.
        for (int i = 0; i < 4 && !(screen(activity) instanceof HomeFragment); i++) {
            activity.onBackPressed();
            StartApp.run(Duration.ofMillis(200));
        }
        assertTrue(screen(activity) instanceof HomeFragment);
    }

    // The shown dialog that holds the view, or null.
    public static Dialog shownDialogWith(int viewId) {
        // 100 ms of app time first, so a dialog that has just been asked for is already showing.
        StartApp.run(Duration.ofMillis(100));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    // The view that shows the text, or null.
    public static View findText(View view, String text) {
        // Compares the characters of the text, whatever spans it carries. The first match in
        // depth-first child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Taps the text where a finger would: on the nearest view around it that listens (a Home tile).
    public static void tapText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        // Climbs from the text to the first ancestor with a click listener; e.g. a Home tile's
        // label has none, but the tile layout around it does. Some ancestor is expected to listen.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    // Work sent off the main thread comes back to the main looper: runs it until the condition holds.
    public static void waitFor(BooleanSupplier condition, String what) {
        // With a zero step the clock stays still, and only work that is already due runs.
        waitFor(condition, what, Duration.ZERO);
    }

    // The same, letting app time run on by the step each turn, for delays and animations.
    public static void waitFor(BooleanSupplier condition, String what, Duration appTimeStep) {
        // The deadline is in real time, not app time, because background threads run on the wall
        // clock.
        long end = System.currentTimeMillis() + 30_000;
        do {
            // Moves the app clock on by the step and runs every task that falls due.
            shadowOf(Looper.getMainLooper()).idleFor(appTimeStep);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The 5 ms real pause gives other threads time to post their results back.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a test failure.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        // The message names what was awaited, e.g. "no service start".
        throw new AssertionError("no " + what);
    }

    // Lets work that was sent off the main thread come back, when nothing is to be seen of it.
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        // About 300 ms of real time while the looper keeps running, with the app clock held still.
        waitFor(() -> System.currentTimeMillis() > end, "end");
    }

    public static void deleteTree(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are removed before their parent because a directory must be empty to be
        // deleted; a failed delete goes unnoticed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
