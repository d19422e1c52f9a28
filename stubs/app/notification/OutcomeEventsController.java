// Stand-in for the push SDK's outcome-events controller, as NotificationOutcomeTask reaches it:
// controller -> factory -> repository -> cache -> database helper, with nothing stored.
package app.notification;

public class OutcomeEventsController {
    public final Factory outcomeEventsFactory = new Factory();

    public static final class Factory {
        private final Repository repository = new Repository();

        public Repository repository() {
            return repository;
        }
    }

    public static final class Repository {
        public final Cache cache = new Cache();
    }

    public static final class Cache {
        /**
         * Typed wider than DatabaseHelper, as the caller casts it.
         */
        public final Object dbHelper = new DatabaseHelper();
    }
}
