package unnamed

import android.net.Uri

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.daltarel.freepik.features.download.framework.worker.DownloadMediaWorker

/**
 * Routes a media download either to a unique [DownloadMediaWorker] work request
 * (http and https URLs) or to the media repository (any other URL).
 */
internal class DownloadMediaUseCase {
    private val download: WorkManager
    private val mediaRepository: FileRepository
    private val accessChecker: TrackUserActionUseCase

    /**
     * For http(s) URLs, reports [DownloadRequestType.DOWNLOAD] to [accessChecker] and enqueues
     * a [DownloadMediaWorker] that needs a connected network; the title falls back to
     * [filename] when blank. Any other URL is handed to [mediaRepository].
     */
    suspend operator fun invoke(url: String, filename: String, fileId: Int? = null, title: String = "", extra: String = "") {
        val uri = Uri.parse(url)
        // The scheme must match exactly, so an upper-case HTTP scheme goes to the repository.
        if (uri.scheme == "http" || uri.scheme == "https") {
            // Reported before any work is built; if this throws, nothing is enqueued.
            accessChecker.invoke(DownloadRequestType.DOWNLOAD)
            val workRequest = OneTimeWorkRequest.Builder(DownloadMediaWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(
                    workDataOf(
                        "url" to url,
                        "filename" to filename,
                        "title" to title.ifBlank { filename }
                    )
                )
                .build()
            // The same URL always yields the same unique name, and different URLs with equal
            // hashCode values share one name too.
            val uniqueName = "download-media:" + url.hashCode()
            download.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.KEEP, listOf(workRequest))
        } else {
            // fileId and extra reach only this path; the worker input carries just url, filename
            // and title.
            mediaRepository.download(url, filename, fileId, title, extra)
        }
    }


    constructor(download: WorkManager, mediaRepository: FileRepository, accessChecker: TrackUserActionUseCase) : super() {
        this.download = download
        this.mediaRepository = mediaRepository
        this.accessChecker = accessChecker
    }
}
