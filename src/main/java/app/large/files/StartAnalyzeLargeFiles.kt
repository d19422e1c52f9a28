/*
 * Rebuilds the large-file list. It clears itemList and gathers files on Dispatchers.IO. Each file
 * becomes a LargeFileItem with a short size, a formatted modification date and an icon chosen by
 * type. The item is appended to items, paired with its FileWrapper. Then the unwrapped list is
 * published and dialogShown is cleared.
 */
package app.large.files

import android.text.format.Formatter
import ui.status.ClearEvent.INSTANCE as ClearEvent
import ui.status.CountEvent
import ui.status.DataResult
import app.largefiles.LargeFileItem
import com.telrinix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation
import storage.files.FileType
import storage.files.FileWrapper

/**
 * The analysis that LargeFilesViewModel.startAnalysis() launches; findLargeFiles() runs the body of
 * AnalyzeFilesTask.
 */
class StartAnalyzeLargeFiles(@JvmField val viewModel: LargeFilesViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    fun findLargeFiles() = AnalyzeFilesTask(this, null).invokeSuspend(Unit) as List<FileWrapper>

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    // The clear event is published before the IO work starts.
    itemList.value = ClearEvent as DataResult<Nothing>
    val largeFiles = withContext(Dispatchers.IO) {
        findLargeFiles()
    }
    for (file in largeFiles) {
        val size = Formatter.formatShortFileSize(context, file.size)
        val date = Date(file.file.lastModified())
        // Image, video, audio and voice files get their own icons; any other type falls back to
        // the document icon.
        val iconId = when (file.type) {
            FileType.IMAGE -> R.drawable.ic_whatsapp_images
            FileType.VIDEO -> R.drawable.ic_whatsapp_videos
            FileType.AUDIO -> R.drawable.ic_whatsapp_audio
            FileType.VOICE -> R.drawable.ic_whatsapp_voice_notes
            else -> R.drawable.ic_document
        }
        val largeFile = LargeFileItem(iconId, file.file.name, dateFormat.format(date), size)
        items.add(Pair(largeFile, file))
    }
    itemList.value = CountEvent(unwrapItems(items))

    // dialogShown is reset only after the list has been published.
    dialogShown=false


}
}
