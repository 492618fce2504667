package com.daltarel.freepik.features.download.framework.worker

import android.webkit.MimeTypeMap
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker.Result
import androidx.work.workDataOf
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Call
import java.io.IOException

/**
 * Download body of [DownloadMediaWorker.doWork]: executes the OkHttp [call],
 * streams the response body into a [DownloadMediaWorker.MediaSink] while
 * posting throttled progress notifications, publishes the saved media,
 * replaces the progress notification with the completed one and returns
 * the saved uri as the work output.
 *
 * Cleanup of a partially written download after a failure is left to the
 * caller ([DownloadMediaCoroutine]).
 */
class DownloadBodyCoroutine(
	private val call: Call,
	private val url: String,
	private val filename: String,
	private val worker: DownloadMediaWorker,
	private val scope: CoroutineScope,
	private val progressId: Int,
	private val resultId: Int,
	private val title: String,
	private val setSink: (DownloadMediaWorker.MediaSink?) -> Unit
) {
	
	suspend operator fun invoke(): Result {
		// use closes the response on every path, including the throws below.
		return FirebasePerfOkHttpClient.execute(call).use { response ->
			if (!response.isSuccessful) throw IOException("HTTP ${response.code} downloading $url")
			val body = response.body ?: throw IOException("Empty body downloading $url")

			// The filename's extension gives the MIME type; without a known
			// extension the response Content-Type is used.
			val mimeType = filename.substringAfterLast('.', "")
				.takeIf(String::isNotBlank)
				?.lowercase()?.let(
				MimeTypeMap.getSingleton()::getMimeTypeFromExtension
			) ?: body.contentType()?.run { "$type/$subtype" }

			val totalBytes = body.contentLength() // -1 if unknown
			val progress = DownloadMediaWorker.MediaSink.create(worker.applicationContext, filename, mimeType)
			// The sink goes to the caller before any write, so a failure mid-stream still lets it
			// discard the partial output.
			setSink(progress)

			val progressBuffer = ByteArray(65536)
			var downloadedBytes = 0L
			var lastNotifyTime = 0L
			var lastNotifyPercent = -1
			var hasNotified = false
			body.byteStream().use { input ->
				progress.outputStream.use { output ->
					while (true) {
						// The check runs once per 64 KiB chunk, so cancellation stops the loop
						// between reads.
						scope.ensureActive()
						val progressBytesRead = input.read(progressBuffer)
						if (progressBytesRead == -1) break
						output.write(progressBuffer, 0, progressBytesRead)
						downloadedBytes += progressBytesRead

						val now = System.currentTimeMillis()
						// Long math keeps downloadedBytes * 100 from overflowing, e.g. 3,000,000
						// of 12,000,000 bytes gives 25. The value is clamped because the body may
						// exceed the stated length. A value of -1 means the length is unknown, so
						// only the 500 ms gate applies.
						val progressPercent = if (totalBytes <= 0) -1
						else ((downloadedBytes * 100) / totalBytes).toInt().coerceIn(0, 100)
						// At most one update per 500 ms, and only once the
						// percentage has advanced by at least 2 when it is known.
						val shouldNotify = (!hasNotified || now - lastNotifyTime >= 500) &&
							(progressPercent < 0 || lastNotifyPercent < 0
								|| progressPercent - lastNotifyPercent >= 2)
						if (shouldNotify) {
							// Advance the throttle gates before posting.
							hasNotified = true
							lastNotifyTime = now
							lastNotifyPercent = progressPercent
							worker.notifier.post(
								progressId,
								worker.notifier.buildProgressNotification(downloadedBytes, totalBytes, title)
							)
						}
					}
				}
			}

			// With a known length, a different byte count means the download
			// was cut short.
			if (totalBytes > 0 && downloadedBytes != totalBytes) {
				throw IOException("Truncated download: $downloadedBytes of $totalBytes bytes")
			}
			// This check runs after the streams close and before publish, so a cancelled download
			// is never published.
			scope.coroutineContext.ensureActive()
			val savedUri = progress.publish()

			// Resolve the progress notification to the completed state.
			NotificationManagerCompat.from(worker.notifier.context).cancel(progressId)
			worker.notifier.showDownloadComplete(savedUri, title, mimeType, resultId)
			// result_uri is null when publish returns no uri.
			Result.success(workDataOf("result_uri" to savedUri?.toString()))
		}
	}
}
