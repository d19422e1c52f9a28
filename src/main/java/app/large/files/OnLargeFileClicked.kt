package app.large.files

import ui.status.CountEvent
import ui.status.IndexedItem
import app.largefiles.LargeFileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * The row toggle that ItemSelectListener launches; updateSelectedCount() runs the body of
 * ToggleSelectionCounter.
 */
class OnLargeFileClicked(@JvmField val viewModel: LargeFilesViewModel, val item: LargeFileItem, val position: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    fun updateSelectedCount() = ToggleSelectionCounter(this, null).invokeSuspend(Unit) as Int

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    val newItemSelected = !item.selected
    // Writes the flag through items[position], not through item, so position must index
    // the clicked entry.
    items[position].first.selected = newItemSelected
    val entry = items[position]

    // The count must see the new flag, so it runs after the write and before the events are
    // posted.
    val totalSelectedFiles = withContext(Dispatchers.Default) { updateSelectedCount() }

    itemChange.value = IndexedItem(position, entry.first)
    selectedCount.value = CountEvent(totalSelectedFiles)

}
}
