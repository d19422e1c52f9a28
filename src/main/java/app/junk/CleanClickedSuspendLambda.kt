/*
 * Runs the junk-files clean and shows its result. cleanClicked gets the cleaned byte count on
 * Dispatchers.IO, formats it into the done text, then opens the result screen through the router.
 * CleanClickedSuspendLambda holds the view model, and cleanJunkFiles runs CleanSizeCalculation's
 * body with it, casting the result to Long.
 */
package app.junk

import android.text.format.Formatter
import com.telrinix.R
import app.navigation.AppNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun JunkFilesViewModel.cleanClicked() {
    val cleanedSize = withContext<Long>(Dispatchers.IO) { cleanJunkFiles() }
    // Formatter.formatShortFileSize turns the byte count into a short localized size, such as 1.5
    // MB, before it is put into done_junk_files.
    val resultText = context.getString(
        R.string.done_junk_files,
        Formatter.formatShortFileSize(context, cleanedSize)
    )
    (router as AppNavigator).openResultScreen(
        R.color.status_bar_color_junk_files,
        R.drawable.background_junk_files,
        R.color.junk_files_gradient_start_color,
        resultText,
        true,
        true,
        true,
        true
    )
}

/**
 * What CleanClickListener launches: the clean above, for the view model it holds.
 */
class CleanClickedSuspendLambda(@JvmField val viewModel: JunkFilesViewModel, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cleanClicked()
}

// The clean itself is CleanSizeCalculation's body; it returns the cleaned byte count.
fun JunkFilesViewModel.cleanJunkFiles() =
    CleanSizeCalculation(CleanClickedSuspendLambda(this, null), null).invokeSuspend(Unit) as Long
