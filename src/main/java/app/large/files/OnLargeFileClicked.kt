package app.large.files

import app.divider.events.CountEvent
import app.divider.events.IndexedItem
import app.largefiles.LargeFileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LargeFilesViewModel.onLargeFileClicked(item: LargeFileItem, position: Int) {
    val newItemSelected = !item.selected
    // Writes the flag through selectedItems[position], not through item, so position must index
    // the clicked entry.
    selectedItems[position].first.selected = newItemSelected
    val issue = selectedItems[position]

    // The count must see the new flag, so it runs after the write and before the events are
    // posted.
    val totalSelectedFiles = withContext(Dispatchers.Default) { updateSelectedCount() }

    itemChange.value = IndexedItem(position, issue.first)
    selectedCount.value = CountEvent(totalSelectedFiles)

}
