package app.junk

import com.telrinix.R
import com.telrinix.presentation.common.result.ClearEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JunkFilesViewModel.updateUnselectedPositions(
    titleRes: Int,
    unselectedPositions: ArrayList<Int>
) {
    // Posting ClearEvent first restarts the toolbar animation and hides the button before the
    // refresh. Any other title resource leaves both lists unchanged.
    itemsState.value = ClearEvent
    if (titleRes == R.string.junk_files_application_cache) {
        junkFileItemsUseCase.unselectedAppCachePositions = unselectedPositions
    } else if (titleRes == R.string.junk_files_old_apk) {
        junkFileItemsUseCase.unselectedApkPositions = unselectedPositions
    }
    withContext(Dispatchers.IO) {
        unselectedPositionsUpdate()
    }
}
