package app.done.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun DoneAllAppsKilledCoroutine(state: DoneState) {
            // Holds the final screen for three seconds, then marks the ad as shown and loaded.
            delay(3000)
            state.owner.fragmentState.adShown = true
            state.owner.fragmentState.refreshState()
            state.owner.fragmentState.adsLoaded = true
            state.owner.fragmentState.refreshState()
        }

// Starts the final report on the done state's scope, for the Java caller.
fun DoneState.launchAllAppsKilled() = scope.launch { DoneAllAppsKilledCoroutine(this@launchAllAppsKilled) }
