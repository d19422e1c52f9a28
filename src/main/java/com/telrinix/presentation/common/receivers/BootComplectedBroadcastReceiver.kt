/*
 * Starts the app's foreground service once the device has booted, but only if the stored config
 * says the service is enabled. The config is read on the IO dispatcher inside a coroutine, and the
 * Android version decides which start call is used.
 */
package com.telrinix.presentation.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.data.AppConfig
import com.telrinix.presentation.view.service.AppForegroundService
import com.telrinix.presentation.view.service.AppForegroundService.Companion.ACTION_START_FOREGROUND_SERVICE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BootComplectedBroadcastReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    if (context != null && intent != null) {
      // GlobalScope lets the coroutine outlive onReceive, so the config read and the start call
      // both run later on the main thread.
      GlobalScope.launch(Dispatchers.Main) {
        val serviceEnabled = withContext(Dispatchers.IO) {
          AppConfig.INSTANCE.isServiceEnabled()
        }

        // The config is read for every broadcast, but the service is started only for
        // ACTION_BOOT_COMPLETED.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED && serviceEnabled) {
          startForegroundAppService(this@BootComplectedBroadcastReceiver, context)
        }
      }
    }
  }

  companion object {
    fun startForegroundAppService(receiver: BootComplectedBroadcastReceiver, context: Context) {
      // From Android O, an app in the background must start services with startForegroundService,
      // and the platform then expects that service to enter the foreground soon.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(AppForegroundService.createActionIntent(context, ACTION_START_FOREGROUND_SERVICE))
      } else {
        context.startService(AppForegroundService.createActionIntent(context, ACTION_START_FOREGROUND_SERVICE))
      }
    }
  }
}
