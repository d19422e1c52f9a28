/*
 * Deletes the selected large files. It clears checkedItems, then walks items and drops each
 * selected entry whose remove task returned 0. Finally it resets the selected count to zero and
 * publishes the remaining unwrapped items.
 */
package app.large.files

import ui.status.ClearEvent.INSTANCE as ClearEvent
import ui.status.CountEvent
import ui.status.DataResult
import app.largefiles.LargeFileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef
import storage.files.FileWrapper

/**
 * The delete task that DeleteClickListener launches; removeFile() runs the body of RemoveFileTask
 * on the given pair.
 */
class OnDeleteSelected(@JvmField val viewModel: LargeFilesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Puts the pair into an ObjectRef and runs RemoveFileTask's body directly on whatever context
     * the caller chose.
     */
    fun removeFile(item: Pair<LargeFileItem, FileWrapper>) = RemoveFileTask(this, ObjectRef<Any>().also { it.element = item }, null).invokeSuspend(Unit) as Int

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    checkedItems.value=ClearEvent as DataResult<Nothing>

    // An explicit iterator lets iterator.remove() drop entries during the walk.
    val iterator= items.iterator()
    while (iterator.hasNext()){
        val item=iterator.next()
        if (item.first.selected){
            val result = withContext(Dispatchers.IO) {
                removeFile(item)
            }

            // Only a result of 0 drops the entry; for any other value it stays in items and in the
            // published list.
            if (result==0){
                iterator.remove()
            }
        }
    }

    selectedCount.value = CountEvent(0)
    checkedItems.value = CountEvent(unwrapItems(items))

}
}
