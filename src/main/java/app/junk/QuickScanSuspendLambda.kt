package app.junk

import com.telrinix.presentation.common.result.ClearEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JunkFilesViewModel.quickScan() {
    // ClearEvent is posted before the scan moves to IO, so the toolbar resets first.
    itemsState.value = ClearEvent
    withContext(Dispatchers.IO) {
        quickScanItems()
    }
}
