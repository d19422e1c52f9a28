/*
 * Promotes AppForegroundService to a foreground service, showing a low-priority notification whose
 * content is the service's custom layout, on a fixed channel id.
 */
package app.view.service

import androidx.core.app.NotificationCompat
import com.telrinix.R
import com.telrinix.presentation.view.service.AppForegroundService

internal class StartInForegroundLambda(private val service: AppForegroundService) {
    suspend operator fun invoke() {
        val notificationsView = service.initNotificationLayout()
        val notification = NotificationCompat.Builder(
                service,
                "com.telrinix.CLEANER_DEVICE_NOTIFICATION_CHANNEL_ID"
        ).apply {
            setCustomContentView(notificationsView)
            setTicker(service.resources.getString(R.string.app_foreground_service_ticker))
            setSmallIcon(R.mipmap.ic_launcher_round)
            priority = NotificationCompat.PRIORITY_LOW
        }.build()

        // The notification id must be nonzero, and on Android 8 and later the channel must already
        // exist.
        service.startForeground(1, notification)
    }
}
