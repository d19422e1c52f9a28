/*
 * Measures the WhatsApp junk categories for the view model and publishes them as one list.
 * startAnalyzeCategories launches the class on the view model's scope. invoke posts a ClearEvent
 * and sizes each junk type in its own IO block. Each type with a non-zero total becomes a
 * FileSizeItem paired with that type and is appended to viewModel.items. Then a CountEvent built
 * from those items is posted and isPending is set to false. The LiveData writes happen outside the
 * IO blocks, and setValue is allowed only on the main thread, so the view model's scope must
 * dispatch on main.
 */
package app.cleaner.whatsapp

import android.text.format.Formatter
import ui.status.ClearEvent.INSTANCE as ClearEvent
import ui.status.CountEvent
import app.filelist.FileSizeItem
import com.telrinix.R
import junk.whatsapp.BackupsJunk
import junk.whatsapp.WallpaperJunk
import junk.whatsapp.WhatsAppAudioJunk
import junk.whatsapp.WhatsAppImagesJunk
import junk.whatsapp.WhatsAppProfilePhotosJunk
import junk.whatsapp.WhatsAppVideoJunk
import junk.whatsapp.WhatsAppVoiceNotesJunk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import storage.files.FileListData

import kotlin.Pair

// Java launches the analysis through this, on the view model's scope.
fun WhatsAppViewModel.startAnalyzeCategories() = launch { AnalyzeCategoriesCoroutine(this@startAnalyzeCategories)() }

/**
 * Keeps only the view model; all state read or written during a scan lives there.
 */
private class AnalyzeCategoriesCoroutine(private val viewModel: WhatsAppViewModel) {
    suspend operator fun invoke() {
        // Posted before any IO work, so observers see the scan start before the first category is
        // measured.
        viewModel.categoriesLive.setValue(ClearEvent)

        // Items are appended in this order, so it sets the order in which categories appear.
        val types = listOf(
            WhatsAppImagesJunk(),
            WhatsAppProfilePhotosJunk(),
            WhatsAppVideoJunk(),
            WhatsAppAudioJunk(),
            WhatsAppVoiceNotesJunk(),
            WallpaperJunk(),
            BackupsJunk()
        )

        // Only appends to viewModel.items and never empties it, so entries from an earlier run
        // stay unless they are cleared before this starts.
        for (type in types) {
            // Each IO block completes before the loop moves on, so the seven types are measured
            // one at a time, not in parallel.
            val fileList =
                Dispatchers.IO.invoke {
                    DirectorySizeCoroutine(type, null).invokeSuspend(Unit)
                } as FileListData

            // Categories without any data are not listed
            if (fileList.size != 0L) {
                // Produces a short readable size; for example, 1500000 bytes shows as about 1.5
                // MB.
                val size = Formatter.formatShortFileSize(
                    viewModel.context,
                    fileList.size
                )
                // Counts files, not bytes: a category of 12 files totalling 3000 bytes gives
                // filesCount 12, while size carries the formatted 3000 bytes.
                val filesCount = fileList.files.size

                // Pairing the row with its junk type keeps what removal needs, and a type without
                // a branch maps to null and is not listed.
                val item = when (type) {
                    is WhatsAppImagesJunk -> FileSizeItem(
                        R.drawable.ic_whatsapp_images,
                        R.string.whatsapp_images,
                        filesCount,
                        size
                    ) to type
                    is WhatsAppProfilePhotosJunk -> FileSizeItem(
                        R.drawable.ic_whatsapp_profile_pictures,
                        R.string.whatsapp_profile_picture,
                        filesCount,
                        size
                    ) to type
                    is WhatsAppVideoJunk -> FileSizeItem(
                        R.drawable.ic_whatsapp_videos,
                        R.string.whatsapp_videos,
                        filesCount,
                        size
                    ) to type
                    is WhatsAppAudioJunk -> FileSizeItem(
                        R.drawable.ic_whatsapp_audio,
                        R.string.whatsapp_audio,
                        filesCount,
                        size
                    ) to type
                    is WhatsAppVoiceNotesJunk -> FileSizeItem(
                        R.drawable.ic_whatsapp_voice_notes,
                        R.string.whatsapp_voice_notes,
                        filesCount,
                        size
                    ) to type
                    is WallpaperJunk -> FileSizeItem(
                        R.drawable.ic_whatsapp_wallpapers,
                        R.string.whatsapp_wallpapers,
                        filesCount,
                        size
                    ) to type
                    is BackupsJunk -> FileSizeItem(
                        R.drawable.ic_whatsapp_backups,
                        R.string.whatsapp_backups,
                        filesCount,
                        size
                    ) to type
                    else -> null
                }

                // Every type in the list above has a branch, so null arises only if a type is
                // added to that list without one.
                if (item != null) {
                    viewModel.items.add(Pair(item.first, item.second))
                }
            }
        }

        // The list is published once, after all categories, not once per category.
        viewModel.categoriesLive.setValue(
            CountEvent(WhatsAppViewModel.toCategoryItems(viewModel, viewModel.items))
        )

        // Cleared only after publishing; if any earlier step throws, it stays true.
        viewModel.isPending = false
    }
}
