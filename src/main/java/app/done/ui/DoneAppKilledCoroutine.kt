package app.done.ui

import android.widget.TextView
import app.ui.ids.ResourceIds
import com.telrinix.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * total is the number of apps and state.count the number handled so far, shown as, e.g., "3 / 10".
 */
suspend fun reportAppKilled(state: DoneState, total: Int) {
            delay(2000)
            state.count++
            val killed = state.count
            // A total of 0 skips every text update, but state.count still increments.
            if (total != 0) {
            when (state.owner.doneView.toolbarType) {
                R.color.status_bar_color_quick_scan ->
                    state.owner.doneView.view.findViewById<TextView>(ResourceIds.done_boosting_count).text = "$killed / $total"

                R.color.status_bar_color_battery_report ->
                    state.owner.doneView.view.findViewById<TextView>(ResourceIds.done_hibernate_count).text = "$killed / $total"

                R.color.status_bar_color_cpu_cooler -> {
                    // A doneView.temperature of -1 skips the temperature update.
                    if (state.owner.doneView.temperature != -1) {
                    // The shown temperature drops by one every total / speed killed apps and on the last one.
                    val step = (total / state.owner.doneView.speed).toInt().coerceAtLeast(1)

                    // For example, with total 20 and speed 4, the step is 5, so the temperature
                    // drops at 5, 10, 15 and 20.
                    if (
                        killed % step == 0 ||
                        total == killed
                    ) {
                        state.owner.doneView.temperature--
                        state.owner.doneView.view.findViewById<TextView>(ResourceIds.done_cpu_cooler_tv_temp).text = state.owner.doneView.temperature.toString()
                    }
                    }
                }
            }
            }

            if (state.count == total) {
                // Adds one more second after the last app before returning.
                delay(1000)
            }
        }

// Starts the per-app report on the done state's scope, for the Java caller.
fun DoneState.launchAppKilled(total: Int) = scope.launch { reportAppKilled(this@launchAppKilled, total) }
