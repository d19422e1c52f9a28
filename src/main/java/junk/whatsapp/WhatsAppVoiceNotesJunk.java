/*
 * Makes the Media/WhatsApp Voice Notes folder under WhatsAppJunk.rootDir a cleanable category.
 */
package junk.whatsapp;

public final class WhatsAppVoiceNotesJunk extends WhatsAppJunk {

	public WhatsAppVoiceNotesJunk() {
		super("Media/WhatsApp Voice Notes");
	}
}
