package app.manager

import ui.status.CountEvent
import app.info.AppInfo
import app.manager.item.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.Pair
import kotlin.Unit

/**
 * Loads the apps in the background, stores them in the view model and publishes their list items.
 */
class AppListLoadCoroutine(@JvmField val viewModel: AppManagerViewModel) {
    suspend operator fun invoke() {
        // The result is stored before publishing, so observers of apps already see the new
        // loadedApps.
        viewModel.loadedApps = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST") (AppListLoader(this@AppListLoadCoroutine, null).invokeSuspend(Unit) as List<Pair<AppItem, AppInfo>>)
        }
        // Only the first value of each pair is published.
        viewModel.apps.setValue(CountEvent(viewModel.loadedApps.map { it.first }))
    }
}

/** Launches the load in the view model's scope; the Java fragment starts it through this. */
fun AppManagerViewModel.startLoadingApps() = launch { AppListLoadCoroutine(this@startLoadingApps)() }
