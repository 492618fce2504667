/*
 * Listens for download-complete broadcasts, checks with the system DownloadManager that the
 * reported id matches exactly one download, and only then hands that id to onCompleteListener.
 */
package com.daltarel.freepik.features.common.framework.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver : BroadcastReceiver() {

    /**
     * Assign this before a broadcast arrives, because the default lambda silently ignores the id.
     */
    var onCompleteListener: (Long) -> Unit = {}

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DEFAULT_VALUE.toLong())

            // -1 is the fallback passed to getLongExtra, so a broadcast without an id stops here.
            if (downloadId != DEFAULT_VALUE.toLong() && context != null) {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                val query = DownloadManager.Query().setFilterById(downloadId)
                val cursor = downloadManager?.query(query)

                // Any other count, such as zero for a download that no longer exists, skips the
                // listener, and the cursor is closed on both branches.
                if (cursor != null && cursor.count == 1) {
                    cursor.close()
                    onCompleteListener.invoke(downloadId)
                } else {
                    cursor?.close()
                }
            }
        }
    }

    companion object {

        private const val DEFAULT_VALUE = -1
    }
}
