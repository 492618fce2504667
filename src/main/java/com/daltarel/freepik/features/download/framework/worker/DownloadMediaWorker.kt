package com.daltarel.freepik.features.download.framework.worker

import android.content.ContentValues
import android.content.Context
import android.content.pm.ServiceInfo
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import unnamed.FileDownloader

/**
 * Downloads one generated media file (input data: url, filename, title) into the public
 * Downloads collection, in the foreground with a progress notification. The work itself is
 * [DownloadMediaCoroutine]; the output holds "result_uri".
 */
class DownloadMediaWorker(
    context: Context,
    parameters: WorkerParameters,
    val client: OkHttpClient,
    val notifier: FileDownloader,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = coroutineScope {
        with(DownloadMediaCoroutine(this@DownloadMediaWorker)) { this@coroutineScope.invoke() }
    }

    /** Runs the worker in the foreground, showing an indeterminate progress notification. */
    suspend fun startForeground(id: Int, title: String) {
        val notification = notifier.buildProgressNotification(0, -1, title)
        setForeground(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundInfo(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            else ForegroundInfo(id, notification)
        )
    }

    /** Runs the blocking [block] on the IO dispatcher; cancelling the work cancels [call]. */
    suspend fun <T> withCallCancellation(call: Call, block: suspend CoroutineScope.() -> T): T = coroutineScope {
        val finished = AtomicBoolean(false)
        val watcher = launch {
            try {
                awaitCancellation()
            } finally {
                if (!finished.get()) call.cancel()
            }
        }
        try {
            withContext(Dispatchers.IO, block)
        } finally {
            finished.set(true)
            watcher.cancel()
        }
    }

    /**
     * Where the bytes go: a pending MediaStore Downloads entry (API 29+) or a file in the app's
     * Downloads folder. [publish] makes the media visible and returns its uri.
     */
    class MediaSink private constructor(
        val context: Context,
        val outputStream: OutputStream,
        val pendingUri: Uri?,
        val file: File?,
    ) {
        var isSaved = false
            private set

        fun publish(): Uri? {
            outputStream.close()
            val uri = if (pendingUri != null) {
                context.contentResolver.update(
                    pendingUri,
                    ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) },
                    null,
                    null
                )
                pendingUri
            } else {
                file?.let {
                    MediaScannerConnection.scanFile(context, arrayOf(it.absolutePath), null, null)
                    Uri.fromFile(it)
                }
            }
            isSaved = true
            return uri
        }

        companion object {
            fun create(context: Context, filename: String, mimeType: String?): MediaSink {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        if (mimeType != null) put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    val resolver = context.contentResolver
                    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        ?: throw IOException("Cannot create $filename in Downloads")
                    val stream = resolver.openOutputStream(uri)
                    if (stream == null) {
                        resolver.delete(uri, null, null)
                        throw IOException("Cannot write $filename in Downloads")
                    }
                    return MediaSink(context, stream, uri, null)
                }
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                dir.mkdirs()
                val file = File(dir, filename)
                return MediaSink(context, FileOutputStream(file), null, file)
            }
        }
    }
}
