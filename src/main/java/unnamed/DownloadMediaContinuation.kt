/*
 * Downloads the media at a URL through the sheet's download use case. Any failure is caught and
 * shown as a snackbar.
 */
package unnamed

import android.net.Uri

import androidx.constraintlayout.widget.ConstraintLayout

import com.daltarel.freepik.R

class DownloadMediaContinuation(
    private val sheet: MediaReferenceBottomSheetFragment,
    private val url: String
) {
    suspend operator fun invoke() {
        runCatching {
            val useCase = sheet.downloadMediaUseCase
            // A URL without a path segment gives an empty file name.
            val fileName = Uri.parse(url).lastPathSegment ?: ""
            useCase.download(url, fileName)
        }.onFailure {
            // If the binding is gone, the error is dropped.
            val root = sheet.binding?.root as ConstraintLayout?
            if (root != null) {
                root.showSnackbar(sheet.getString(R.string.error_download_unknown))
            }
        }
    }
}
