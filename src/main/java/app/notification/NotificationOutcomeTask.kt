/*
 * Deletes cached unique outcome rows whose channel influence id matches no stored notification id,
 * run as a Runnable that holds the repository cache's lock during the delete.
 */
package app.notification

import app.notification.type.NotificationType

class NotificationOutcomeTask(@JvmField val host: OutcomeEventsController) : Runnable {
    override fun run() {
        Thread.currentThread().priority = Thread.MAX_PRIORITY
        host.outcomeEventsFactory.repository().cache.also {
            // Holding the cache's monitor serializes this delete with any other code that
            // synchronizes on the same object.
            synchronized(it) {
                // Removes cached unique outcomes whose notification no longer exists
                val whereClause = "NOT EXISTS(SELECT NULL FROM " +
                        "notification" + " n WHERE" +
                        " n." + "notification_id" + " = " +
                        "channel_influence_id" + " AND " + "channel_type" + " = \"" +
                        NotificationType.NOTIFICATION.value!!.lowercase() + "\")"
                (it.dbHelper as DatabaseHelper).delete("cached_unique_outcome", whereClause, null)
            }
        }
    }
}
