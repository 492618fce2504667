package unnamed

import android.net.Uri

import com.daltarel.freepik.R

import kotlinx.coroutines.CoroutineScope

// Downloads the audio at the given url and shows a snackbar if the download fails.
internal fun AudioReferencePlayerBottomSheetFragment.downloadAudioBlock(
    url: String,
): suspend CoroutineScope.() -> Unit = {
    val result = runCatching {
        // A url with no path segment gives null here, so the file name falls back to an empty
        // string.
        val lastPathSegment = Uri.parse(url).lastPathSegment
        downloadMediaUseCase.download(url, lastPathSegment ?: "")
    }
    if (result.exceptionOrNull() != null) {
        // No snackbar is shown once the binding is gone.
        val currentView = binding?.root
        if (currentView != null) {
            val string = getString(R.string.error_download_unknown)
            currentView.showSnackbar(string)
        }
    }
}
