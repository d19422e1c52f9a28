/*
 * Checked exception thrown by Badger.executeBadge, with or without a cause.
 */
package app.badger;

public class BadgeException extends Exception {
  public BadgeException(String message) {
    super(message);
  }

  public BadgeException(String message, Exception cause) {
    super(message, cause);
  }
}
