/*
 * Makes the Media/WhatsApp Video folder under WhatsAppJunk.rootDir a cleanable category.
 */
package junk.whatsapp;

public final class WhatsAppVideoJunk extends WhatsAppJunk {

	public WhatsAppVideoJunk() {
		super("Media/WhatsApp Video");
	}
}
