package app.large.files

import app.divider.events.ClearEvent
import app.divider.events.CountEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LargeFilesViewModel.onDeleteSelected() {
    checkedItems.value=ClearEvent
    val itemList = selectedItems

    // Removes through the iterator so the list can shrink during traversal without a
    // ConcurrentModificationException.
    val iterator= itemList.iterator()
    while (iterator.hasNext()){
        val item=iterator.next()
        if (item.first.selected){
            val result = withContext(Dispatchers.IO) {
                removeFile(item)
            }

            // Only a zero result drops the entry, so files that fail to delete stay listed.
            if (result==0){
                iterator.remove()
            }
        }
    }

    selectedCount.value = CountEvent(0)
    checkedItems.value = CountEvent(unwrapItems(itemList))

}
