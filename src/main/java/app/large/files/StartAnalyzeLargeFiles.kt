package app.large.files

import android.text.format.Formatter
import app.divider.events.ClearEvent
import app.divider.events.CountEvent
import app.largefiles.LargeFileItem
import com.telrinix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun LargeFilesViewModel.startAnalyzeLargeFiles() {
    // The clear event goes out before scanning, so stale rows vanish while the IO scan runs.
    itemList.value = ClearEvent
    val largeFiles = withContext(Dispatchers.IO) {
        findLargeFiles()
    }
    for (file in largeFiles) {
        val size = Formatter.formatShortFileSize(context, file.size)
        val date = Date(file.file.lastModified())
        // Any type without its own icon, including any added later, falls back to the document
        // icon.
        val iconId = when (file.type) {
            LargeFileType.IMAGES -> R.drawable.ic_whatsapp_images
            LargeFileType.VIDEOS -> R.drawable.ic_whatsapp_videos
            LargeFileType.AUDIO -> R.drawable.ic_whatsapp_audio
            LargeFileType.VOICE_NOTES -> R.drawable.ic_whatsapp_voice_notes
            else -> R.drawable.ic_document
        }
        val largeFile = LargeFileItem(iconId, file.file.name, dateFormatter.format(date), size)
        selectedItems.add(largeFile to file)
    }
    // Posts the whole list once, after every entry is built, rather than one event per file.
    itemList.value = CountEvent(unwrapItems(selectedItems))

    dialogShown=false


}
