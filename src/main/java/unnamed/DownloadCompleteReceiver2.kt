/*
 * Listens for the download manager's completion broadcast and looks the download up by its id.
 * When that lookup returns exactly one row, it closes the cursor and passes the id to the callback
 * held by the given PreviewViews.
 */
package unnamed

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver(
    private val onDownloadComplete: PreviewViews
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // -1 is the default passed to getLongExtra above, so it means the broadcast carried no
        // download id.
        if (downloadId == -1L) return

        context ?: return // Make sure context is valid before using it
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = manager?.query(query)

        if (cursor != null && cursor.count == 1) {
            cursor.close()
            // Download completed
            (onDownloadComplete.callback as (Long) -> Unit)(downloadId)
        } else {
            cursor?.close()
        }
    }
}
