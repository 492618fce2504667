/*
 * Queues file downloads through the system DownloadManager and remembers, under a caller-supplied
 * integer key, the id the manager returns. enqueueDownload picks a public folder from the file's
 * MIME type, enqueues the request and records the id. removeDownloadId later drops the entry
 * holding a given manager id, and containsDownloadId checks whether a key is present. All three
 * work on the same unsynchronized map.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.daltarel.freepik.R

class DownloadHelper2(
    val context: Context,
    private val stringResources: ResourceProvider
) {

    /**
     * Keys are the caller's ints and values are DownloadManager ids; enqueuing twice under one key
     * keeps only the later id.
     */
    val downloadIds: HashMap<Int, Long> = hashMapOf()

    fun containsDownloadId(downloadId: Int): Boolean = downloadIds.containsKey(downloadId)

    fun enqueueDownload(
        url: String,
        currentDownloadId: Int?,
        fileName: String,
        notificationTitle: String,
        notificationDescription: String,
    ) {
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setTitle(if (notificationTitle.isBlank()) fileName else notificationTitle)
            .setDescription(notificationDescription)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // The URL's extension is tried first, then the text after the last dot of fileName, so
        // "photo.JPG" gives "JPG"; a name without a dot gives "", which becomes null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            .takeIf { !it.isBlank() }
            ?: fileName.substringAfterLast('.', "").takeIf { !it.isBlank() }

        val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

        // A null MIME type, from an unknown or missing extension, falls through to the Downloads
        // folder.
        val directory = when {
            mimeType != null && mimeType.startsWith("video/") -> Environment.DIRECTORY_MOVIES
            mimeType != null && mimeType.startsWith("image/") -> Environment.DIRECTORY_PICTURES
            else -> Environment.DIRECTORY_DOWNLOADS
        }

        val downloadRequest = request
            .setDestinationInExternalPublicDir(directory, "ExampleApp/$fileName")
            .setAllowedOverMetered(true)

        try {
            val downloadId = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                .enqueue(downloadRequest)
            // With a null key the download is still queued but never tracked.
            currentDownloadId?.let { downloadIds[it] = downloadId }
        } catch (exception: SecurityException) {
            Toast
                .makeText(
                    context,
                    stringResources.getString(R.string.storage_permissions_denied_message),
                    Toast.LENGTH_LONG
                )
                .show()
        }
    }

    fun removeDownloadId(downloadId: Long) {
        // Scans every key for the first whose value equals the manager id; with no match nothing
        // is removed.
        downloadIds.keys.firstOrNull { downloadIds[it] == downloadId }
            ?.takeIf { downloadIds.containsKey(it) }
            ?.let(downloadIds::remove)
    }
}
