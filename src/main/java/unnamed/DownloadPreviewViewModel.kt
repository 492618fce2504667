package unnamed

import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The download dialog (DownloadingPreviewFragment): downloads [url] with the system download
 * manager (through [downloadFileManager]) and publishes its status (DownloadManager.STATUS_*) and
 * progress in percent.
 */
class DownloadPreviewViewModel(
    private val downloadFileManager: DownloadFileManager,
) : ViewModel() {

    data class State(
        val imageUrl: String = "",
        val status: Int = DownloadManager.STATUS_PENDING,
        val progress: Int = 0,
        val error: ApiError = ApiError.None,
    )

    /** The resource id the download is kept under (the fragment's freepik:id argument). */
    var id: Int = 0
    var url: String = ""

    val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Enqueues the download and polls the download manager every half second until it succeeds or
     * fails. A download that could not be enqueued (no storage permission) counts as failed.
     */
    suspend fun downloadFile(url: String, fileName: String, id: Int) {
        downloadFileManager.enqueueDownload(url, id, fileName, "", "")
        val downloadId = downloadFileManager.downloadIds[id]
        if (downloadId == null) {
            mutableState.update { it.copy(status = DownloadManager.STATUS_FAILED) }
            return
        }
        val manager = downloadFileManager.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        withContext(Dispatchers.IO) {
            while (true) {
                val row = manager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
                    if (!cursor.moveToFirst()) {
                        null
                    } else {
                        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                        val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        // An unknown total (not positive) keeps the last progress.
                        status to if (total > 0) (done * 100 / total).toInt() else null
                    }
                }
                // A removed download (no row) counts as failed.
                val status = row?.first ?: DownloadManager.STATUS_FAILED
                val progress = if (status == DownloadManager.STATUS_SUCCESSFUL) 100 else row?.second
                mutableState.update { it.copy(status = status, progress = progress ?: it.progress) }
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) break
                delay(500L)
            }
        }
        downloadFileManager.removeDownloadId(downloadId)
    }
}
