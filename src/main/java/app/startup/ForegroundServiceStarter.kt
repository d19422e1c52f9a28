package app.startup

import android.os.Build
import app.data.AppConfig
import com.telrinix.presentation.App
import com.telrinix.presentation.view.service.AppForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the app foreground service when the background check allows it
 * @param app Application
 */
class ForegroundServiceStarter(private val app: App) {

    /** Runs the check in the background and starts the service if it passed */
    suspend operator fun invoke() {
        // The check runs on the IO dispatcher so it stays off the caller's thread. The service is
        // started only when it returns true.
        val serviceEnabled = withContext(Dispatchers.IO) {
            AppConfig.INSTANCE.isServiceEnabled()
        }
        if (serviceEnabled) {
            // startForegroundService exists only from API 26 (O). Older versions fall back to
            // startService with the same intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                app.startForegroundService(
                    AppForegroundService.createActionIntent(
                        app,
                        "com.telrinix.ACTION_START_FOREGROUND_SERVICE"
                    )
                )
            } else {
                app.startService(
                    AppForegroundService.createActionIntent(
                        app,
                        "com.telrinix.ACTION_START_FOREGROUND_SERVICE"
                    )
                )
            }
        }
    }
}
