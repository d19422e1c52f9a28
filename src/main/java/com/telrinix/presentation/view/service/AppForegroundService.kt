/*
 * Runs an unbound started service that listens for battery broadcasts and for the app's own
 * notification-button broadcasts. onCreate registers both receivers, and onDestroy unregisters
 * them after cancelling the job. onStartCommand handles the start action by launching
 * StartInForegroundLambda in the service's main-thread scope, and handles the stop action by
 * stopping the service. PowerReceiver shares recordedDate with the charging notification it posts.
 * initNotificationLayout builds the button layout and reads the CPU temperature off the main
 * thread.
 */
package com.telrinix.presentation.view.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.util.AppHelpers
import app.view.service.StartInForegroundLambda
import com.telrinix.R
import app.data.AppContext
import app.data.HardwareRepository
import com.telrinix.presentation.view.main.MainActivity
import com.telrinix.presentation.view.charging.ChargingActivity
import com.telrinix.presentation.view.charging.ChargingBattery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.coroutines.CoroutineContext

class AppForegroundService : Service(), CoroutineScope {

  private val powerReceiver = PowerReceiver()
  private val actionReceiver = ActionReceiver()
  /**
   * Parent of every coroutine started with launch here, through coroutineContext; cancelling it in
   * onDestroy also cancels pending StartInForegroundLambda or initNotificationLayout work.
   */
  private val job = Job()
  private val temperatureSource : HardwareRepository = AppContext.INSTANCE

  /**
   * Starts as the service creation time and is reset on each ACTION_POWER_CONNECTED. If the device
   * was already charging when the service started, the charging screen gets the creation time.
   */
  private var recordedDate: Date = Date()

  companion object {
    private val CLEANER_DEVICE_NOTIFICATION_CHANNEL_ID = "com.telrinix.CLEANER_DEVICE_NOTIFICATION_CHANNEL_ID"
    const val ACTION_START_FOREGROUND_SERVICE = "com.telrinix.ACTION_START_FOREGROUND_SERVICE"
    private val ACTION_STOP_FOREGROUND_SERVICE = "com.telrinix.ACTION_STOP_FOREGROUND_SERVICE"

    // Each action string serves as the broadcast action in initNotificationLayout, as a filter
    // action in onCreate, and as the argument to MainActivity.createIntent.
    private val ACTION_OPTIMIZE_RUN = "com.telrinix.ACTION_OPTIMIZE_RUN"
    private val ACTION_JUNK_FILES_RUN = "com.telrinix.ACTION_JUNK_FILES_RUN"
    private val ACTION_CPU_COOLER_RUN = "com.telrinix.ACTION_CPU_COOLER_RUN"
    private val ACTION_BATTERY_SAVER_RUN = "com.telrinix.ACTION_BATTERY_SAVER_RUN"
    private val ACTION_SETTINGS_RUN = "com.telrinix.ACTION_SETTINGS_RUN"

    // Explicit intent aimed at this service; its action picks the branch taken in onStartCommand.
    @JvmStatic fun createActionIntent(context: Context, action: String): Intent {
      return Intent(context, AppForegroundService::class.java).apply {
        this.action = action
      }
    }
  }

  /**
   * Binding isn't supported, so the service runs only when started.
   */
  override fun onBind(intent: Intent?): IBinder? {
    return null
  }

  override fun onCreate() {
    super.onCreate()

    IntentFilter().let {
      it.addAction(Intent.ACTION_POWER_CONNECTED)
      it.addAction(Intent.ACTION_POWER_DISCONNECTED)
      // ACTION_BATTERY_CHANGED is sticky, so registering delivers its current value at once, and a
      // charging notification can appear right after creation.
      it.addAction(Intent.ACTION_BATTERY_CHANGED)
      it.addAction(Intent.ACTION_BATTERY_LOW)
      registerReceiver(powerReceiver, it)
    }

    IntentFilter().let {
      it.addAction(ACTION_OPTIMIZE_RUN)
      it.addAction(ACTION_JUNK_FILES_RUN)
      it.addAction(ACTION_CPU_COOLER_RUN)
      it.addAction(ACTION_BATTERY_SAVER_RUN)
      it.addAction(ACTION_SETTINGS_RUN)
      // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from this app, which matches the
      // setPackage calls in initNotificationLayout.
      ContextCompat.registerReceiver(this, actionReceiver, it, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
  }

  override fun onDestroy() {
    job.cancel()

    // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
    // runCatching swallows it so super.onDestroy still runs.
    runCatching {
      unregisterReceiver(powerReceiver)
      unregisterReceiver(actionReceiver)
    }

    super.onDestroy()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // With START_STICKY, a restart after the system kills the service brings a null intent, which
    // does nothing here. Unknown actions are ignored as well.
    if (intent != null && intent.action != null) {
      when (intent.action) {
        ACTION_START_FOREGROUND_SERVICE -> {
          launch {
            StartInForegroundLambda(this@AppForegroundService)()
          }
        }

        ACTION_STOP_FOREGROUND_SERVICE -> {
          // true also removes the ongoing notification.
          stopForeground(true)

          stopSelf()
        }
      }
    }

    return Service.START_STICKY
  }

  inner class PowerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
      // POWER_CONNECTED and POWER_DISCONNECTED carry no status extra, so they read -1 and
      // isCharging is false. Only ACTION_BATTERY_CHANGED can post the notification.
      val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
      val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

      val chargerPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
      // Charging starts when the power is connected; the charging screen shows that time.
      if (intent.action == Intent.ACTION_POWER_CONNECTED) recordedDate = Date()

      // Each battery change while charging reposts notification id 123, which replaces the
      // previous one.
      if (isCharging) {
        AppHelpers.localizedContext(this@AppForegroundService).also {
          val builder = NotificationCompat.Builder(this@AppForegroundService, CLEANER_DEVICE_NOTIFICATION_CHANNEL_ID).apply {
            setAutoCancel(false)
            setSmallIcon(R.drawable.ic_battery)
            setContentTitle(getString(R.string.title_text))
            setContentText(getString(R.string.content_text))
            // EXTRA_TEMPERATURE is in tenths of a degree and is truncated by integer division: 312
            // gives 31.
            val battery = ChargingBattery(isCharging, intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1), intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10, recordedDate)
            // FLAG_UPDATE_CURRENT replaces the extras of the existing request-code-0
            // PendingIntent, so ChargingActivity gets the latest battery snapshot. FLAG_IMMUTABLE
            // is required from Android 12.
            setContentIntent(PendingIntent.getActivity(this@AppForegroundService, 0, Intent(this@AppForegroundService, ChargingActivity::class.java).putExtra("com.telrinix.EXTRA_OPTIMIZE_BATTERY_VO", battery), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
          }

          val notification = builder.build()
          (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(123, notification)
        }
      }
    }
  }

  inner class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      if (context != null && intent != null) {
        // Collapses the notification shade before the activity opens.
        closeSystemDialogs(this@AppForegroundService)

        when (intent.action) {
          ACTION_OPTIMIZE_RUN, ACTION_JUNK_FILES_RUN, ACTION_CPU_COOLER_RUN, ACTION_BATTERY_SAVER_RUN, ACTION_SETTINGS_RUN -> {
            // The when matches only non-null actions, so !! cannot throw here.
            context.startActivity(MainActivity.createIntent(context, intent.action!!))
          }
        }
      }
    }
  }

  private fun closeSystemDialogs(context: Context) {
    context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
  }

  /**
   * Suspends because of the IO temperature read, so it must be called from a coroutine. All five
   * PendingIntents share request code 0, but their different actions keep them distinct.
   */
  suspend fun initNotificationLayout(): RemoteViews {
    val remoteViews = RemoteViews(packageName, R.layout.service_notification)

    val optimizeIntent = Intent(ACTION_OPTIMIZE_RUN).setPackage(packageName)
    val junkFilesIntent = Intent(ACTION_JUNK_FILES_RUN).setPackage(packageName)
    val tallaRixIntent = Intent(ACTION_CPU_COOLER_RUN).setPackage(packageName)
    val batterySaverIntent = Intent(ACTION_BATTERY_SAVER_RUN).setPackage(packageName)
    val settingsIntent = Intent(ACTION_SETTINGS_RUN).setPackage(packageName)

    val optimizePendingIntent = PendingIntent.getBroadcast(this@AppForegroundService, 0, optimizeIntent, PendingIntent.FLAG_IMMUTABLE)
    val junkFilesPendingIntent = PendingIntent.getBroadcast(this@AppForegroundService, 0, junkFilesIntent, PendingIntent.FLAG_IMMUTABLE)
    val tallaRixPendingIntent = PendingIntent.getBroadcast(this@AppForegroundService, 0, tallaRixIntent, PendingIntent.FLAG_IMMUTABLE)
    val batterySaverPendingIntent = PendingIntent.getBroadcast(this@AppForegroundService, 0, batterySaverIntent, PendingIntent.FLAG_IMMUTABLE)
    val settingsPendingIntent = PendingIntent.getBroadcast(this@AppForegroundService, 0, settingsIntent, PendingIntent.FLAG_IMMUTABLE)

    remoteViews.setOnClickPendingIntent(R.id.service_action_optimize, optimizePendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.service_action_junk_files, junkFilesPendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.service_action_cpu_cooler, tallaRixPendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.service_action_battery_saver, batterySaverPendingIntent)
    remoteViews.setOnClickPendingIntent(R.id.service_action_settings, settingsPendingIntent)

    val temperature: Int = withContext(Dispatchers.IO) {
      temperatureSource.cpuTemperature
    }

    // A zero or negative reading leaves the TextView with the visibility set in the layout; a
    // reading of 42 shows "42 ℃".
    if (temperature > 0) {
      remoteViews.setTextViewText(R.id.service_cpu_cooler_tv, "$temperature \u2103")
      remoteViews.setViewVisibility(R.id.service_cpu_cooler_tv, View.VISIBLE)
    }

    return remoteViews
  }

  /**
   * Main plus job: launched work runs on the main thread and ends when onDestroy cancels the job.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job
}
