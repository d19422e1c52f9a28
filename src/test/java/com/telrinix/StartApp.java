/*
 * Runs the app once as a manual command rather than as a check. show builds the launcher or action
 * intent, gives the activity manager the host's memory figures, starts MainActivity and runs 5 s
 * of app time in 100 ms steps. It then gathers the activity window and each showing dialog, prints
 * the texts of the top fragment's view and of the dialogs, and draws everything into one PNG.
 * pauseFrames and run are shared with Screens, so tests move the looper the same way.
 */
package com.telrinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrinix.presentation.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command of the README:
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Daction=com.telrinix.ACTION_..._RUN]
 * It starts the app as the launcher does (or with the action, through MainActivity.createIntent),
 * lets the main looper run past the splash delay, prints the texts of the screen shown and saves a
 * picture of the window as target/screen.png. Its name does not end in Test, so the default test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        // action is null when the property is not set; the picture goes under buildDir, or target
        // by default.
        show(System.getProperty("action"), new File(System.getProperty("buildDir", "target"), "screen.png"));
    }

    /**
     * Starts MainActivity, runs the main looper for five seconds of app time (background work
     * gets the time to post back), prints the screen's texts, saves the picture and returns the
     * texts.
     */
    public static List<String> show(String action, File picture) throws IOException {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // Set before the activity starts, so any screen that reads memory sees the host's values.
        giveMemory(context);
        Intent intent;
        // A missing or empty action both mean a plain launcher start.
        if (action == null || action.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(context, MainActivity.class.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = MainActivity.createIntent(context, action);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Fifty steps of 100 ms each.
        run(Duration.ofSeconds(5));

        List<View> windows = new ArrayList<>();
        // The activity window is always first; collectTexts and save rely on that order.
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        Fragment screen = Screens.screen(activity);
        System.out.println("Screen: " + (screen != null ? screen.getClass().getSimpleName() : "none")
                + (windows.size() > 1 ? " (with a dialog)" : ""));
        // The screen on top (the ones under it may still be laid out) and the dialogs over it.
        List<String> texts = new ArrayList<>();
        // Falls back to the whole activity window when there is no fragment or it has no view yet.
        collectTexts(screen != null && screen.getView() != null ? screen.getView() : windows.get(0), texts);
        for (View window : windows.subList(1, windows.size())) {
            collectTexts(window, texts);
        }
        for (String text : texts) {
            System.out.println("  " + text);
        }
        save(windows, picture);
        System.out.println("Picture: " + picture.getAbsolutePath());
        return texts;
    }

    /**
     * The device's part: the activity manager reports this machine's memory (MemTotal and
     * MemAvailable of /proc/meminfo), as a phone reports its own.
     */
    static void giveMemory(Context context) throws IOException {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Reads the host's /proc/meminfo, so this needs a Linux host; elsewhere the read throws. A
        // line such as "MemTotal:  16318480 kB" splits into name, number and unit, and the kB
        // figure times 1024 gives bytes.
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            String[] fields = line.split("\\s+");
            // Other lines are skipped; a figure whose line is absent stays 0.
            if (fields[0].equals("MemTotal:")) {
                memory.totalMem = Long.parseLong(fields[1]) * 1024;
            } else if (fields[0].equals("MemAvailable:")) {
                memory.availMem = Long.parseLong(fields[1]) * 1024;
            }
        }
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    }

    /**
     * Frames come only as the looper's clock moves on, as on a device. (Robolectric otherwise
     * moves the clock on for each frame asked for, so the toolbars' endless logo animation would
     * keep the looper busy for ever.)
     */
    public static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    // Runs the main looper in steps, with a pause for background threads between them.
    public static void run(Duration appTime) {
        // Whole 100 ms steps, so a time that is not a multiple of 100 rounds up: 250 ms runs three
        // steps, 300 ms in all.
        for (long done = 0; done < appTime.toMillis(); done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and carries on, unlike Screens.waitFor, which fails.
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs what is due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Texts of the shown text views and buttons, in view order.
    static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Each text is prefixed by its view class, e.g. "TextView: CPU Cooler"; buttons
                // count, as they are text views.
                texts.add(view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    // The activity window, with each shown dialog drawn over its middle.
    public static void save(List<View> windows, File picture) throws IOException {
        View decor = windows.get(0);
        // At least 1×1, because a window that was never laid out has zero size and a bitmap cannot
        // be.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View dialog : windows.subList(1, windows.size())) {
            // save and restore keep each dialog's offset from adding to the next.
            canvas.save();
            // Centres the dialog: at w360dp and xhdpi the window is 720 px wide, so a 600 px
            // dialog is moved 60 px right.
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // The absolute file makes sure a bare relative name still has a parent folder to create.
        picture.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
