/*
 * Makes the Media/WhatsApp Images folder under WhatsAppJunk.rootDir a cleanable category.
 */
package junk.whatsapp;

public final class WhatsAppImagesJunk extends WhatsAppJunk {

	public WhatsAppImagesJunk() {
		super("Media/WhatsApp Images");
	}
}
