/*
 * Decodes a base64 string into MP4 bytes and saves them as a file named by a millisecond timestamp
 * in the app's own Movies/Vidnova folder. The saved file is then made visible to other apps. On
 * Android Q and later, a MediaStore video entry is created under Movies/folder and the file is
 * copied into it. On older versions, the media scanner is asked to index the file where it lies.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class SaveBase64VideoSuspendLambda(
    private val base64Data: String,
    private val context: Context,
    private val saveVideoContext: SaveBase64AsVideoUseCase,
    private val folder: String
) {
    fun save() {
        val videoBytes = Base64.decode(base64Data, Base64.DEFAULT)

        // Directory in app-specific external storage
        val moviesDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Vidnova")
        // Creates Vidnova and any missing parent folders; a folder that already exists is left as
        // it is.
        moviesDir.mkdirs()

        // Generate unique file name
        val timestamp = System.currentTimeMillis()
        val fileName = "video_$timestamp.mp4"
        val internalFile = File(moviesDir, fileName)

        // The Sentry wrapper tracks the file write. The finally block closes the stream even when
        // write or flush throws.
        var fos = SentryFileOutputStream.Factory.create(FileOutputStream(internalFile), internalFile)
        try {
            fos.write(videoBytes)
            fos.flush()
        } finally {
            fos.close()
        }

        // On this branch the app-specific copy is kept after the shared copy is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_MOVIES}/$folder")
            }

            // insert returns null if the entry can't be created, and then nothing is copied.
            val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                // openOutputStream can return null. The use blocks close both streams, even if
                // copyTo fails.
                context.contentResolver.openOutputStream(it)?.use { out ->
                    SentryFileInputStream.Factory.create(FileInputStream(internalFile), internalFile).use { input ->
                        input.copyTo(out)
                    }
                }
            }
        }
        else context.sendBroadcast(
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(internalFile))
        )
    }
}
