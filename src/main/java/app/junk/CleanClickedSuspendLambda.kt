package app.junk

import android.text.format.Formatter
import com.telrinix.R
import app.navigation.AppNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JunkFilesViewModel.cleanClicked() {
    // The cleaning runs on IO, and the result screen opens only after it returns the cleaned byte
    // count.
    val cleanedSize = withContext<Long>(Dispatchers.IO) { cleanJunkFiles() }
    // The count is formatted as a short size, such as "1.2 GB".
    val resultText = context.getString(
        R.string.done_junk_files,
        Formatter.formatShortFileSize(context, cleanedSize)
    )
    (router as AppNavigator).openResultScreen(
        statusBarColor = R.color.status_bar_color_junk_files,
        background = R.drawable.background_junk_files,
        gradientColor = R.color.junk_files_gradient_start_color,
        resultText = resultText,
        showTipsButton = true,
        showFileOptimizationButton = true,
        showPhotoCleanupButton = true,
        showRateUsButton = true
    )
}
