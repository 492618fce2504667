package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

/**
 * Downloads the selected result and then saves its creation id. Any failure puts the
 * generic download error into the view model's UI state.
 */
class DownloadSelectedContinuation(
    private val viewModel: VideoModifierCTVViewModel,
    private val currentUrl: String,
    private val uiContent: VideoResultView
) {
    suspend operator fun invoke() {
        try {
            viewModel.premiumChecker.download(
                currentUrl,
                Uri.parse(currentUrl).lastPathSegment.orEmpty(),
                uiContent.creationId?.toInt()
            )
            // Tags are saved only after download returns normally and only when a creation id
            // exists.
            uiContent.creationId?.let { creationId ->
                viewModel.fileStore.saveTags(listOf(creationId))
            }
        } catch (e: Exception) {
            // Any exception from download or saving ends as the same generic banner.
            viewModel.uiState.update {
                it.copy(bannerMessage = StringResolver.getStringById(viewModel.resources, R.string.error_download_unknown))
            }
        }
    }
}
