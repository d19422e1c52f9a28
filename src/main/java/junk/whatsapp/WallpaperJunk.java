/*
 * Makes the Media/WallPaper folder under WhatsAppJunk.rootDir a cleanable category.
 */
package junk.whatsapp;

public final class WallpaperJunk extends WhatsAppJunk {

    public WallpaperJunk() {
        super("Media/WallPaper");
    }
}
