/*
 * Runs StartApp.show twice into a temporary folder: with no action it expects the six Home tile
 * labels among the printed texts, and with the settings action it expects a text ending in
 * "Privacy policy". Each run must leave a non-empty picture.
 */
package com.telrinix;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * The README's start command: with no action it ends on Home with its six tiles, with an action on
 * that action's screen, and each time it leaves a picture of the window.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void printsTheScreenShownAndSavesItsPicture() throws Exception {
        File picture = new File(folder.getRoot(), "screen.png");
        List<String> texts = StartApp.show(null, picture);
        String[] tiles = {"Junk Files", "Battery Saver", "CPU Cooler", "App Manager", "Large Files", "WhatsApp Cleaner"};
        for (String tile : tiles) {
            // Texts carry their view class prefix, so each tile is matched as "TextView: " plus
            // its label, and the label is the failure message.
            assertTrue(tile, texts.contains("TextView: " + tile));
        }
        assertTrue(picture.length() > 0);

        File settings = new File(folder.getRoot(), "settings.png");
        texts = StartApp.show("com.telrinix.ACTION_SETTINGS_RUN", settings);
        // endsWith accepts any view class prefix; the whole list becomes the failure message.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.endsWith("Privacy policy")));
        assertTrue(settings.length() > 0);
    }
}
