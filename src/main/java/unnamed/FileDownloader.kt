package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.daltarel.freepik.R

/**
 * Notifications of the media download worker: the ongoing progress notification, the completed
 * one (tapping it opens the saved media) and a plain builder for the others.
 */
class FileDownloader(val context: Context) {

    /** A builder on the downloads channel, titled [title]; the channel is created on first use. */
    fun create(title: String): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            if (manager?.getNotificationChannel(CHANNEL_ID) == null) {
                manager?.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.menu_downloads_title), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_download)
            .setContentTitle(title)
            .setOnlyAlertOnce(true)
    }

    /** Progress of [downloaded] of [total] bytes; a total of 0 or less shows an indeterminate bar. */
    fun buildProgressNotification(downloaded: Long, total: Long, title: String): Notification {
        val known = total > 0
        val percent = if (known) ((downloaded * 100) / total).toInt().coerceIn(0, 100) else 0
        return create(title)
            .setContentText(context.getString(R.string.download_status_title_downloading))
            .setOngoing(true)
            .setProgress(100, percent, !known)
            .build()
    }

    /** Posts the completed notification under [id]; tapping it opens [uri] when it is a content uri. */
    fun showDownloadComplete(uri: Uri?, title: String, mimeType: String?, id: Int) {
        val builder = create(title)
            .setContentText(context.getString(R.string.download_status_title_complete))
            .setOngoing(false)
            .setAutoCancel(true)
            .setProgress(0, 0, false)
        if (uri != null && uri.scheme == "content") {
            val view = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType ?: "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.setContentIntent(
                PendingIntent.getActivity(context, id, view, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }
        post(id, builder.build())
    }

    /** Posts [notification] under [id] when notifications may be shown; otherwise does nothing. */
    fun post(id: Int, notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "media_downloads"
    }
}
