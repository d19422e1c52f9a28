/*
 * Deletes each selected item of the view model's list on the IO dispatcher, signalling a clear
 * first and afterwards publishing a zero selection count and category items rebuilt from the
 * remaining list.
 */
package app.cleaner.whatsapp

import ui.status.ClearEvent.INSTANCE as ClearEvent
import ui.status.CountEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref.ObjectRef

// Java launches the deletion through this, on the view model's scope.
fun WhatsAppViewModel.deleteSelected() = launch { DeleteSelectedCoroutine(this@deleteSelected)() }

private class DeleteSelectedCoroutine(private val viewModel: WhatsAppViewModel) {
    suspend operator fun invoke() {
        viewModel.remainingCategoriesLive.setValue(ClearEvent)

        val iterator = viewModel.items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.first.selected) {
                // The item is passed wrapped in an ObjectRef; only a result of 0 removes it, so
                // items whose removal returns anything else stay listed.
                val result = Dispatchers.IO.invoke { RemoveStatusCoroutine(ObjectRef<Any>().also { it.element = item }, null).invokeSuspend(Unit) }
                if (result == 0) {
                    iterator.remove()
                }
            }
        }

        viewModel.selectedCountLive.setValue(CountEvent(0))

        viewModel.remainingCategoriesLive.setValue(
            CountEvent(WhatsAppViewModel.toCategoryItems(viewModel, viewModel.items))
        )
    }
}
