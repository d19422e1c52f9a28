package app.done.ui

import android.widget.TextView
import app.ui.ids.ResourceIds
import com.telrinix.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * count is the total and state.count the number handled so far, shown as, e.g., "3 / 10".
 */
suspend fun DoneAppKilledCoroutine(state: DoneState, count: Int) {
            delay(2000)
            state.count++
            val state1 = state.count
            // A count of 0 skips every text update, but state.count still increments.
            if (count != 0) {
            when (state.owner.fragmentState.toolbarType) {
                R.color.status_bar_color_quick_scan ->
                    state.owner.fragmentState.view.findViewById<TextView>(ResourceIds.done_boosting_count).text = "$state1 / $count"

                R.color.status_bar_color_battery_report ->
                    state.owner.fragmentState.view.findViewById<TextView>(ResourceIds.done_hibernate_count).text = "$state1 / $count"

                R.color.status_bar_color_cpu_cooler -> {
                    // A fragmentState.count of -1 skips the temperature update.
                    if (state.owner.fragmentState.count != -1) {
                    // The shown temperature drops by one every count / speed killed apps and on the last one.
                    val speed = (count / state.owner.fragmentState.speed).toInt().coerceAtLeast(1)

                    // For example, with count 20 and speed 4, the step is 5, so the temperature
                    // drops at 5, 10, 15 and 20.
                    if (
                        state1 % speed == 0 ||
                        count == state1
                    ) {
                        state.owner.fragmentState.count--
                        state.owner.fragmentState.view.findViewById<TextView>(ResourceIds.done_cpu_cooler_tv_temp).text = state.owner.fragmentState.count.toString()
                    }
                    }
                }
            }
            }

            if (state.count == count) {
                // Adds one more second after the last app before returning.
                delay(1000)
            }
        }

// Starts the per-app report on the done state's scope, for the Java caller.
fun DoneState.launchAppKilled(count: Int) = scope.launch { DoneAppKilledCoroutine(this@launchAppKilled, count) }
