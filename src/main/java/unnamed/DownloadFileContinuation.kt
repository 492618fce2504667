/*
 * A suspending lambda object that, when invoked, asks the view model's repository to download the
 * url under the given filename.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DownloadFileContinuation(
    private val viewModel: PhotoEditorFragmentViewModel,
    private val url: String,
    private val filename: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository
            .download(url, filename)
    }

}
