/*
 * Declares an empty interface that WhatsAppJunk implements to mark cleanable categories.
 */
package storage.files;

public interface CleanableCategory {

}
