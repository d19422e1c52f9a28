// Stand-in for the push SDK's notification channel type, as NotificationOutcomeTask reads it.
package app.notification.type;

public enum NotificationType {
    NOTIFICATION("notification");

    public final String value;

    NotificationType(String value) {
        this.value = value;
    }
}
