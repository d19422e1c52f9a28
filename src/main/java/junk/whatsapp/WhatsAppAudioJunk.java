/*
 * Makes the Media/WhatsApp Audio folder under WhatsAppJunk.rootDir a cleanable category.
 */
package junk.whatsapp;

public final class WhatsAppAudioJunk extends WhatsAppJunk {

	public WhatsAppAudioJunk() {
		super("Media/WhatsApp Audio");
	}
}
