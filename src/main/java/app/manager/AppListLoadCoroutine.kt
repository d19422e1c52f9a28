package app.manager

import com.app.presentation.divider.event.CountEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the apps in the background, stores them in the view model and publishes their list items.
 */
class AppListLoadCoroutine(private val viewModel: AppManagerViewModel) {
    suspend operator fun invoke() {
        // The result is stored before publishing, so observers of apps already see the new
        // selectedApps.
        viewModel.selectedApps = withContext(Dispatchers.IO) {
            AppListLoader(this@AppListLoadCoroutine)()
        }
        // Only the first value of each pair is published.
        viewModel.apps.f(CountEvent(viewModel.selectedApps.map { it.first }))
    }
}
