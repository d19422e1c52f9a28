package app.done.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun reportAllAppsKilled(state: DoneState) {
            // Holds the final screen for three seconds, then marks the ad as shown and loaded.
            delay(3000)
            state.owner.doneView.adShown = true
            state.owner.doneView.refreshState()
            state.owner.doneView.adsLoaded = true
            state.owner.doneView.refreshState()
        }

// Starts the final report on the done state's scope, for the Java caller.
fun DoneState.launchAllAppsKilled() = scope.launch { reportAllAppsKilled(this@launchAllAppsKilled) }
