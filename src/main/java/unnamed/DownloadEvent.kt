package unnamed

import android.net.Uri

/** Progress of saving shared media to the device's downloads. */
sealed interface DownloadEvent {
    data object DownloadStarted : DownloadEvent

    /** The media was saved at [savedUri]. */
    data class DownloadReady(val savedUri: Uri, val mimeType: String?, val isVideo: Boolean) : DownloadEvent
}
