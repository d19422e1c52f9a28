package app.large.files

import app.divider.events.CountEvent
import app.divider.events.IndexedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LargeFilesViewModel.checkAllSelectedItems() {
    // Sets every flag and posts one change per index, so each row redraws with its own position.
    for ((i, pair) in selectedItems.withIndex()) {
        pair.first.selected=true
        itemChange.value = IndexedItem(i, pair.first)
    }
    // Counts only after every flag is set, off the main thread.
    val totalSelectedFiles = withContext(Dispatchers.Default) { countSelectedFiles() }
    selectedCount.value = CountEvent(totalSelectedFiles)
}
