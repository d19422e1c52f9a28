/*
 * Makes the Backups folder under WhatsAppJunk.rootDir a cleanable category.
 */
package junk.whatsapp;

public final class BackupsJunk extends WhatsAppJunk {

    public BackupsJunk() {
        super("Backups");
    }
}
