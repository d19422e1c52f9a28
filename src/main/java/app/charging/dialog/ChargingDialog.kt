/*
 * Shows a non-cancelable charging dialog with the charge start time, the battery level and its
 * normal or low state, and a count of apps returned by a battery analysis. The analysis runs on a
 * coroutine tied to the dialog's job. A battery broadcast receiver keeps the level current between
 * onStart and onStop. The back key shakes the window instead of closing it, and onDestroy cancels
 * the job and releases the data source.
 */
package app.charging.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import app.ui.ids.ResourceIds
import app.data.AppConfig
import app.apps.AppDataSource
import app.fetch2.AnalysisType
import app.fetch2.AppListLoader
import app.domain.result.AnalysisSuccess

import com.telrinix.R
import com.telrinix.presentation.view.charging.ChargingBattery
import unnamed.BackPressClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.CoroutineContext

/**
 * A dialog displayed when a phone is being charged and other related operations.
 */

class ChargingDialog : AppCompatDialogFragment(), CoroutineScope {

    /**
     * Parent of every coroutine launched from this dialog, so cancelling it in onDestroy stops the
     * pending analysis from writing to a destroyed view.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Built on first use with no synchronization, so it must only be touched from the main thread,
     * as onViewCreated and onDestroy do.
     */
    private val dataSource : AppDataSource by lazy(LazyThreadSafetyMode.NONE) {
        AppDataSource().apply { attachFragment(this@ChargingDialog) }
    }
    /**
     * Built from the decor view at the first key event; if the dialog or window is null then, the
     * null result is cached and this instance never shakes.
     */
    private val shakeAnimator :Animator ? by lazy(LazyThreadSafetyMode.NONE) {
        createShakeAnimator(dialog?.window?.decorView)
    }

    /**
     * 24-hour clock, so a start at 2:05 PM shows as 14:05.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val batteryReceiver = BatteryReceiver()

    companion object {
        val TAG = ChargingDialog::class.java.simpleName

        // Needs the view to exist, because requireView throws otherwise. Level 16 shows the normal
        // text in green, while 15 or below shows the bad text in red.
        fun ChargingDialog.showBatteryLevel(batteryLevel: Int) {
            requireView().findViewById<TextView>(ResourceIds.charging_tv_battery_charging_percent).text = "$batteryLevel %"

            val stateView = requireView().findViewById<TextView>(ResourceIds.charging_tv_battery_state)


            val (stateText, textColor) = if (batteryLevel > 15) {
                Pair(getString(R.string.charging_battery_state_normal), R.color.green)
            } else {
                Pair(getString(R.string.charging_battery_state_bad), R.color.red)
            }

            stateView.text = stateText
            stateView.setTextColor(ContextCompat.getColor(requireContext(), textColor))

        }

        fun createShakeAnimator(view: View?): Animator? {
            return view?.let {
                // The window swings by ±10 px, then by ±6 px, and ends at 0 so it comes back to
                // rest; the keyframes are spread evenly over the 1000 ms.
                ObjectAnimator.ofFloat(it, "translationX",
                        0.0f, 10.0f, -10.0f, 10.0f, -10.0f, 10.0f, -10.0f, 10.0f, -10.0f, 10.0f, -10.0f, 6.0f, -6.0f, 6.0f, -6.0f, 6.0f, -6.0f, 0f).apply {
                    duration = 1000
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_charging, container)
    }

    override fun onStart() {
        super.onStart()

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // Battery-changed is a sticky broadcast, so registering here also delivers the current
        // level at once, after onViewCreated has already built the view.
        requireContext().registerReceiver(batteryReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appLoader = AppListLoader(dataSource, AppConfig.INSTANCE)

        requireView().findViewById<ImageView>(ResourceIds.charging_iv_close).setOnClickListener(BackPressClickListener(0, this))

        // If the argument is missing, this whole block is skipped: the start time, level and app
        // count keep their layout values, and no analysis is launched.
        arguments?.getParcelable<ChargingBattery>("ARG_CHARGING_BATTERY_VO")?.apply {
            requireView().findViewById<TextView>(ResourceIds.charging_tv_start_at).text = timeFormat.format(startChargingDate)

            showBatteryLevel(level)

            // Shows 0 until the analysis finishes.
            requireView().findViewById<TextView>(ResourceIds.charging_tv_some_applications_consume).text =  resources.getString(R.string.charging_dialog_some_applications_consume, 0)

            //handle optimize button
            requireView().findViewById<Button>(ResourceIds.charging_bt_optimize).setOnClickListener(BackPressClickListener(1, this@ChargingDialog))

            //show some apps may not be normal conditions.
            launch {
                //query apps for analysis
                val result = withContext(Dispatchers.Default) {
                    // Loading runs on the Default dispatcher so the main thread stays free; the
                    // result comes back on Main.
                    appLoader.loadApps(AnalysisType.BATTERY)
                }
                // Only a success updates the count; any other result leaves the 0 in place.
                when(result) {
                    is AnalysisSuccess -> {
                        requireView().findViewById<TextView>(ResourceIds.charging_tv_some_applications_consume).text = resources.getString(R.string.charging_dialog_some_applications_consume, result.data.size)
                    }
                }
            }
        }
    }

    override fun onStop() {
        runCatching {
            // unregisterReceiver throws if the receiver is not registered, so any failure is
            // swallowed.
            requireContext().unregisterReceiver(batteryReceiver)
        }

        super.onStop()
    }

    override fun onDestroy() {
        job.cancel()
        dataSource.release()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog: Dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            //apply the dialog background
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.background_dialog))
            }

            // Disable closing the dialog when you click the background screen
            dialog.setCancelable(false)

            //When the user presses the return key, the dialog shakes instead of closing.
            dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
                // Down and up events both reach this method, but the isRunning check keeps the
                // second one from restarting a shake. Only the back key is consumed; other keys
                // return false and get default handling.
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Shake the dialog
                    if (shakeAnimator?.isRunning != true)
                        shakeAnimator?.start()

                    // Prevent dialog close on back press button
                    return keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        }
    }



    /**
     * Inner so that it can call showBatteryLevel on the enclosing dialog.
     */
    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra gives -1, and a null intent gives null.
            val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)

            level?.let {
                // Only positive levels are shown, so -1, 0 and null are ignored.
                if (it > 0)
                    this@ChargingDialog.showBatteryLevel(it)
            }
        }

    }
}
