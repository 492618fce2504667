/*
 * Downloads one creation's media file and then reports that creation as downloaded, as a coroutine
 * body that takes a CoroutineScope. A failure in either step ends the block and shows an
 * unknown-download-error snackbar, but only while the fragment's binding still exists.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationAudioDetailFragment
import kotlinx.coroutines.CoroutineScope

class CreationAudioDownloadCoroutine(
    private val fragment: CreationAudioDetailFragment,
    private val downloadUrl: String,
    private val itemSelected: CreationDto,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val downloadMediaUseCase = fragment.downloadMediaUseCase
            // The file name is the URL's last path segment; a URL with no path yields an empty
            // name.
            val path = Uri.parse(downloadUrl).lastPathSegment.orEmpty()
            downloadMediaUseCase.download(downloadUrl, path, itemSelected.id.toInt())
            val notifyCreationsDownloadedUseCase = fragment.notifyCreationsDownloadedUseCase
            // Runs only when download returned without throwing.
            notifyCreationsDownloadedUseCase(listOf(itemSelected.id))
        }.onFailure {
            fragment.binding?.root?.let { root ->
                val messageErrorDownload = fragment.getString(R.string.error_download_unknown)
                showSnackbar(root, messageErrorDownload)
            }
        }
    }
}
