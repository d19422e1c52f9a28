/*
 * Applies the rows the user unchecked in one junk group, then recomputes the list. The state is
 * cleared first, so the fragment animates its toolbar and hides the clean button. The positions
 * are stored on the use case, and UnselectedPositionsUpdate then runs on the IO dispatcher. The
 * holder class only carries the view model into that update.
 */
package app.junk

import com.telrinix.R
import ui.status.ClearEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JunkFilesViewModel.updateUnselectedPositions(
    titleRes: Int,
    unselectedPositions: ArrayList<Int>
) {
    itemsState.value = ClearEvent.INSTANCE as ui.status.DataResult<Nothing>
    // Any other titleRes, such as 0, stores nothing but still triggers the refresh.
    if (titleRes == R.string.junk_files_application_cache) {
        junkFileItemsUseCase.unselectedAppCachePositions = unselectedPositions
    } else if (titleRes == R.string.junk_files_old_apk) {
        junkFileItemsUseCase.unselectedApkPositions = unselectedPositions
    }
    withContext(Dispatchers.IO) {
        unselectedPositionsUpdate()
    }
}

/**
 * Holds the view model whose rows UnselectedPositionsUpdate recomputes.
 */
class UnselectedPositionsSuspendLambda(@JvmField val viewModel: JunkFilesViewModel, completion: Continuation<Unit>?)

// The refresh itself is UnselectedPositionsUpdate's body: load(viewModel, false).
fun JunkFilesViewModel.unselectedPositionsUpdate() =
    UnselectedPositionsUpdate(UnselectedPositionsSuspendLambda(this, null), null).invokeSuspend(Unit)
