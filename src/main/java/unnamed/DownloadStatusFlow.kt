/*
 * Reports the progress of one resource's system DownloadManager download into a FlowCollector. The
 * resource's download id comes from the helper's downloadIds map. The manager is then queried in a
 * loop, and each query's status and percent are written into one shared DownloadProgress object.
 * That same object is emitted again and again, so collectors see one instance change. Polling ends
 * on success or failure, and any exception ends it with a fresh DownloadProgress(2).
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadStatusFlow(
    private val helper: DownloadHelper2,
    private val resourceId: Int
) {

    suspend operator fun invoke(collector: FlowCollector<DownloadProgress>) {
        val manager = helper.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val progress = DownloadProgress(3)
        // With no id stored for resourceId, the call returns without emitting anything.
        val downloadId = helper.downloadIds[resourceId] ?: return
        var cursor: Cursor? = null
        try {
            // Poll the download manager until the download succeeds or fails
            while (true) {
                cursor?.close()
                // Each round closes the previous cursor and queries afresh, filtered to this
                // single download id.
                cursor = manager.query(DownloadManager.Query().setFilterById(downloadId))
                if (!cursor.moveToFirst()) {
                    collector.emit(progress)
                    continue
                }
                val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                progress.status = cursor.getInt(columnIndex)
                if (progress.status == DownloadManager.STATUS_RUNNING) {
                    val totalBytes =
                        cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    if (0 < totalBytes) {
                        val bytesDownloaded =
                            cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        // Uses integer math: 512 of 2048 bytes gives 25. While the total size is
                        // not positive, the previous percent is kept.
                        progress.percent = (bytesDownloaded * 100 / totalBytes).toInt()
                    }
                } else if (progress.status == DownloadManager.STATUS_SUCCESSFUL) {
                    progress.percent = 100
                    // Success replaces the whole map, dropping the stored ids of every resource,
                    // not only this one.
                    helper.downloadIds = mutableMapOf<Int, Long>()
                    break
                } else if (progress.status == DownloadManager.STATUS_FAILED) {
                    break
                }
                collector.emit(progress)
            }
            // Emits the last state once more, so the final success or failure reaches the
            // collector.
            collector.emit(progress)
            if (cursor != null) {
                cursor!!.close()
            }
            return
        } catch (e: Exception) {
            // Any error ends polling with a separate progress value
            collector.emit(DownloadProgress(2))
        } finally {
            if (cursor != null) {
                cursor!!.close()
            }
        }
    }

}
