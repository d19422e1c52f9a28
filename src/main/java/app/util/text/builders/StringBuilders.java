/*
 * One static factory for message builders.
 */
package app.util.text.builders;

/**
 * Starts log and status messages.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    // A builder that already holds the start of the message.
    public static StringBuilder newBuilder(String start) {
        // The builder holds start as its first content; a null start throws NullPointerException.
        return new StringBuilder(start);
    }
}
