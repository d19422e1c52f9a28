/*
 * Makes the Media/WhatsApp Profile Photos folder under WhatsAppJunk.rootDir a cleanable category.
 */
package junk.whatsapp;

public final class WhatsAppProfilePhotosJunk extends WhatsAppJunk {

	public WhatsAppProfilePhotosJunk() {
		super("Media/WhatsApp Profile Photos");
	}
}
