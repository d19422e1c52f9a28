/*
 * Marks every item in the view model's list as selected and publishes one IndexedItem change per
 * row. It then counts the selected files on Dispatchers.Default and publishes that total as a
 * CountEvent.
 */
package app.large.files

import ui.status.CountEvent
import ui.status.IndexedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * The check-all task that CheckAllClickListener launches; countSelectedFiles() runs the body of
 * CheckAllSelectionCounter.
 */
class CheckAllSelectedItems(@JvmField val viewModel: LargeFilesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    fun countSelectedFiles() = CheckAllSelectionCounter(this, null).invokeSuspend(Unit) as Int

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    for ((i, pair) in items.withIndex()) {
        pair.first.selected=true
        itemChange.value = IndexedItem(i, pair.first)
    }
    // The count runs only after the loop, so it sees every flag already set.
    val totalSelectedFiles = withContext(Dispatchers.Default) { countSelectedFiles() }
    selectedCount.value = CountEvent(totalSelectedFiles)
}
}
