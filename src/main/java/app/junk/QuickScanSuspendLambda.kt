package app.junk

import ui.status.ClearEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JunkFilesViewModel.quickScan() {
    // ClearEvent is posted before the scan moves to IO, so the toolbar resets first.
    itemsState.value = ClearEvent.INSTANCE as ui.status.DataResult<Nothing>
    withContext(Dispatchers.IO) {
        quickScanItems()
    }
}

/**
 * What JunkFilesViewModel.initialize launches: the quick scan above, for the view model it holds.
 */
class QuickScanSuspendLambda(@JvmField val viewModel: JunkFilesViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.quickScan()
}

// The scan itself is QuickScanStart's body: load(viewModel, true).
fun JunkFilesViewModel.quickScanItems() = QuickScanStart(QuickScanSuspendLambda(this, null), null).invokeSuspend(Unit)
