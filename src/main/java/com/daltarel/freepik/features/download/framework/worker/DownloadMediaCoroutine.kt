package com.daltarel.freepik.features.download.framework.worker

import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker.Result
import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import okhttp3.Request
import timber.log.Timber

/**
 * Body of [DownloadMediaWorker.doWork]: reads the input data, shows the
 * foreground notification and runs [DownloadBodyCoroutine]. When the body
 * fails, an unsaved partial download is discarded and the failure is
 * resolved by [handleMediaDownloadFailure].
 */
class DownloadMediaCoroutine(private val worker: DownloadMediaWorker) {
	
	suspend operator fun CoroutineScope.invoke(): Result {
		// A missing or blank url fails the work before any notification is shown.
		val url = worker.inputData.getString("url")
			?.takeIf { it.isNotBlank() }
			?: return Result.failure()
		// Without a filename argument, fall back to the url's last path
		// segment, then to a fixed name; the title falls back to the filename.
		val filename = worker.inputData.getString("filename")
			?.takeIf { it.isNotBlank() }
			?: Uri.parse(url).lastPathSegment?.takeIf { it.isNotBlank() }
			?: "magnific_download"
		val title = worker.inputData.getString("title")
			?.takeIf { it.isNotBlank() }
			?: filename
		// Separate progress and result notification ids.
		val progressId = worker.id.hashCode()
		// Int addition wraps, so a hash of Int.MAX_VALUE gives Int.MIN_VALUE. The two ids always
		// differ, e.g. 41 and 42.
		val resultId = progressId + 1

		worker.startForeground(progressId, title)

		// This is set from inside the body through setSink, so the catch block still sees a sink
		// that was created before the failure.
		var sink: DownloadMediaWorker.MediaSink? = null
		// The call is built outside the body so that withCallCancellation can cancel the request
		// itself.
		val call = worker.client.newCall(Request.Builder().url(url).build())
		try {
			return worker.withCallCancellation(call) {
				DownloadBodyCoroutine(
					call = call,
					url = url,
					filename = filename,
					worker = worker,
					scope = this@invoke,
					progressId = progressId,
					resultId = resultId,
					title = title,
					setSink = { sink = it }
				)()
			}
		} catch (error: Exception) {
			// An unsaved sink leaves a partial file or pending MediaStore
			// entry behind; discard it.
			sink?.takeUnless { it.isSaved }?.let { save ->
				runCatching { save.outputStream.close() }
				save.pendingUri?.let { orphan ->
					runCatching { save.context.contentResolver.delete(orphan, null, null) }
				}
				save.file?.let { orphanFile ->
					runCatching { orphanFile.delete() }
				}
			}
			return this.handleMediaDownloadFailure(error, filename, progressId, resultId, title)
		}
	}

	/**
	 * A failure that isn't a cancellation, while the scope is still active,
	 * replaces the progress notification with a failure notification.
	 * Otherwise the progress notification is dropped and the failure is
	 * rethrown as a [CancellationException].
	 */
	private suspend fun CoroutineScope.handleMediaDownloadFailure(
		error: Exception,
		filename: String,
		progressId: Int,
		resultId: Int,
		title: String
	): Result {
		// A cancellation, or any failure after the scope has stopped, posts no failure
		// notification and is rethrown instead of returned.
		val cancelled = error is CancellationException
		if (!cancelled && this.isActive) {
			Timber.tag("Freepik Debug").e(error, "Freepik debug - media download failed for $filename")
			NotificationManagerCompat.from(worker.notifier.context).cancel(progressId)
			worker.notifier.post(
				resultId,
				worker.notifier.create(title)
					.setContentText(worker.notifier.context.getString(R.string.download_failed_message))
					.setOngoing(false)
					.setAutoCancel(true)
					.setProgress(0, 0, false)
					.build()
			)
			return Result.failure()
		}
		NotificationManagerCompat.from(worker.notifier.context).cancel(progressId)
		// A plain error is wrapped with its cause kept, so this path only ever throws a
		// CancellationException.
		throw (error as? CancellationException)
			?: CancellationException("Download stopped").initCause(error)
	}
}
