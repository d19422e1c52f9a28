package app.cleaner.whatsapp

import ui.status.ClearEvent.INSTANCE as ClearEvent
import ui.status.CountEvent
import f0.a.h0
import e0.r.b.i
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch

// Java launches the deletion through this, on the view model's scope.
fun WhatsAppViewModel.deleteSelected() = launch { DeleteSelectedCoroutine(this@deleteSelected)() }

private class DeleteSelectedCoroutine(private val viewModel: WhatsAppViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedAppsLive.f(ClearEvent)

        // An explicit iterator allows removing entries while walking the list without a concurrent
        // modification error.
        val iterator = viewModel.items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.first.selected) {
                val result = h0.b.invoke { RemoveStatusCoroutine(i<Any>().also { it.a = item }, null).g(Unit) }
                // Entries stay listed unless removal returns 0.
                if (result == 0) {
                    iterator.remove()
                }
            }
        }

        viewModel.selectedCountLive.f(CountEvent(0))

        viewModel.selectedAppsLive.f(
            CountEvent(WhatsAppViewModel.toAppList(viewModel, viewModel.items))
        )
    }
}
