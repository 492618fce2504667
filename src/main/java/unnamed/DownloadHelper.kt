package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.daltarel.freepik.R

/** Names a media download and hands it to the queue once storage may be written. */
class DownloadHelper(
    private val context: Context,
    private val fileStorage: FileDownloader,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val permissionHelper: PermissionHelper,
    private val resources: AndroidResources,
) {
    fun enqueue(queue: DownloadHelper2, url: String, defaultExtension: String) {
        if (!permissionHelper.canWriteStorage()) {
            Toast.makeText(context, resources.getString(R.string.storage_permissions_denied_message), Toast.LENGTH_LONG).show()
            return
        }
        // The URL's last segment when it carries an extension, else a time-stamped name.
        val name = Uri.parse(url).lastPathSegment?.takeIf { it.contains('.') }
            ?: "${System.currentTimeMillis()}.$defaultExtension"
        queue.enqueueDownload(url, null, name, name, "")
    }
}
