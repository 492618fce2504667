/*
 * Saves a base64 image through the view model's logger and folds the outcome into its state flow:
 * a failure stores the error value, and a success marks the download finished.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Coroutine body of DownloadsViewModel2's save of a data-URI image (the expand screen's view model).
internal class SaveImageContinuation(
    private val viewModel: DownloadsViewModel2,
    private val base64Data: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // saveImage is awaited directly here, and the completion parameter is never used.
        when (val saveResult = viewModel.logger.saveImage(base64Data)) {
            is Result2.Failure ->
                viewModel._state.update {
                    it.copy(
                        error = saveResult.value,
                    )
                }
            is Result2.Success<*> ->
                viewModel._state.update {
                    // Only downloadFinished changes here, so an error left over from an earlier
                    // failed save stays in the state.
                    it.copy(
                        downloadFinished = true,
                    )
                }
        }
    }
}
