package app.cleaner.whatsapp

import app.divider.ClearEvent
import app.divider.CountEvent
import app.filelist.FileSizeItem
import f0.a.h0
import kotlinx.coroutines.invoke

private class DeleteSelectedCoroutine(private val viewModel: WhatsAppViewModel) {
    suspend operator fun invoke() {
        viewModel.selectedAppsLive.f(ClearEvent)

        // An explicit iterator allows removing entries while walking the list without a concurrent
        // modification error.
        val iterator = viewModel.items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if ((item.first as FileSizeItem).selected) {
                val result = h0.b.invoke { RemoveStatusCoroutine(item)() }
                // Entries stay listed unless removal returns 0.
                if (result == 0) {
                    iterator.remove()
                }
            }
        }

        viewModel.selectedCountLive.f(CountEvent(0))

        viewModel.selectedAppsLive.f(
            CountEvent(viewModel.toAppList(viewModel.items))
        )
    }
}
