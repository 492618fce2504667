/*
 * Saves a remote or local item for the user and reports the outcome with toasts. download records
 * an analytics event and then routes by URI scheme. Web URLs go to the download helper's queue,
 * while file and content URIs are resolved to a local File and copied into shared storage. That
 * copy goes through MediaStore on Android 10 and later, or through a direct file write before
 * that. Both save paths derive the extension, display name, MIME type and folder the same way, and
 * every caught exception ends in the failure toast.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.daltarel.freepik.R
import java.io.File

class FileRepository(
	val context: Context,
	val downloadHelper: DownloadHelper2,
	val downloader: TrackUserActionUseCase,
	val uriResolver: FileResolver,
	val resourceProvider: ResourceProvider
) {
	suspend fun download(url: String, fileName: String, fileSize: Int? = null, cookie: String = "", userAgent: String = "") {
		// The event is recorded before the URI is checked, so failed attempts are counted too.
		downloader(AnalyticsEvent.DOWNLOAD)

		try {
			val uri = Uri.parse(url)
			when (uri.scheme) {
				"http", "https" -> {
					downloadHelper.enqueueDownload(url, fileSize, fileName, cookie, userAgent)
				}
				"content", "file" -> {
					val file = when (uri.scheme) {
						"file" -> uri.path?.let { File(it) }
						"content" -> uriResolver.resolveFile(uri)
						else -> null
					}
					// A content URI the resolver cannot map to a file, or a file URI with no path,
					// ends here.
					if (file == null) {
						showDownloadFailed()
						return
					}
					if (file.exists()) {
						// RELATIVE_PATH and IS_PENDING, which saveWithMediaStore uses, exist from
						// API 29 (Q).
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
							saveWithMediaStore(file, fileName)
						} else {
							saveToExternalFile(file, fileName)
						}
					} else {
						showDownloadFailed()
					}
				}
				else -> showDownloadFailed()
			}
		} catch (e: Exception) {
			showDownloadFailed()
		}
	}

	fun saveToExternalFile(file: File, fileName: String) {
		try {
			// The extension falls back from the file's own suffix to one parsed from its path,
			// then to "jpg". A cached file named "abc" with no suffix yields "jpg".
			val extension = file.extension.takeIf { it.isNotEmpty() } ?: MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)?.takeIf { it.isNotEmpty() } ?: "jpg"

			// Any dot counts as an extension: "photo" becomes "photo.jpg", while "photo.v2" is
			// kept unchanged.
			val displayName = if (fileName.contains(".")) fileName else "$fileName.$extension"

			val mimeType = mimeTypeOf(extension)

			val folder = when {
				mimeType.startsWith("video/") -> Environment.DIRECTORY_MOVIES
				mimeType.startsWith("image/") -> Environment.DIRECTORY_PICTURES
				else -> Environment.DIRECTORY_DOWNLOADS
			}

			val downloadsDir = File(Environment.getExternalStoragePublicDirectory(folder), "Pictora").apply {
				if (!exists()) mkdirs()
			}

			val destFile = File(downloadsDir, displayName)
			// Rejects display names that resolve outside the Pictora folder, such as "../x.jpg",
			// before anything is written.
			if (!destFile.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
				showDownloadFailed()
				return
			}

			file.inputStream().use { input ->
				destFile.outputStream().use { output ->
					input.copyTo(output, 8192)
				}
			}

			// The DATA column points the media index at the file already written here, instead of
			// having the resolver create it.
			val values = ContentValues().apply {
				put(MediaStore.MediaColumns.DATA, destFile.absolutePath)
				put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
				put(MediaStore.MediaColumns.TITLE, displayName)
				put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
			}
			context.contentResolver.insert(
				MediaStore.Files.getContentUri("external"),
				values
			)

			Toast.makeText(context, resourceProvider.getString(R.string.downloaded_success), Toast.LENGTH_SHORT).show()

		} catch (e: Exception) {
			showDownloadFailed()
		}
	}

	fun saveWithMediaStore(file: File, fileName: String) {
		try {
			val extension = file.extension.takeIf { it.isNotEmpty() } ?: MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)?.takeIf { it.isNotEmpty() } ?: "jpg"

			val displayName = if (fileName.contains(".")) fileName else "$fileName.$extension"

			val mimeType = mimeTypeOf(extension)

			val relativePath = when {
				mimeType.startsWith("video/") -> Environment.DIRECTORY_MOVIES
				mimeType.startsWith("image/") -> Environment.DIRECTORY_PICTURES
				else -> Environment.DIRECTORY_DOWNLOADS
			}

			// IS_PENDING set to 1 keeps the new entry hidden from other apps until the copy
			// finishes and the flag is reset below.
			val values = ContentValues().apply {
				put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
				put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
				put(MediaStore.MediaColumns.RELATIVE_PATH, "$relativePath/Pictora")
				put(MediaStore.MediaColumns.IS_PENDING, 1)
			}

			val resolver = context.contentResolver
			// The collection matches the folder chosen above, so video/mp4 goes to the video
			// collection under Movies/Pictora.
			val uri = resolver.insert(contentUriFor(mimeType), values)

			if (uri == null) {
				showDownloadFailed()
				return
			}

			resolver.openOutputStream(uri)?.use { output ->
				file.inputStream().use { input ->
					input.copyTo(output, 8192)
				}
			}

			values.clear()
			values.put(MediaStore.MediaColumns.IS_PENDING, 0)
			resolver.update(uri, values, null, null)

			Toast.makeText(context, resourceProvider.getString(R.string.downloaded_success), Toast.LENGTH_SHORT).show()

		} catch (e: Exception) {
			showDownloadFailed()
		}
	}

	fun showDownloadFailed() {
		Toast.makeText(
			context,
			resourceProvider.getString(R.string.download_failed_message, *emptyArray<Any>()),
			Toast.LENGTH_LONG
		).show()
	}

	companion object {
		fun mimeTypeOf(extension: String): String = when (extension.lowercase()) {
			"jpg", "jpeg" -> "image/jpeg"
			"png" -> "image/png"
			"gif" -> "image/gif"
			"mp4" -> "video/mp4"
			"zip" -> "application/zip"
			"pdf" -> "application/pdf"
			else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
		}
	}

	/** The media collection a file of [mimeType] is saved in, matching the folder it goes to. */
	private fun contentUriFor(mimeType: String): Uri = when {
		mimeType.startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
		mimeType.startsWith("image/") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
		else -> MediaStore.Downloads.EXTERNAL_CONTENT_URI
	}
}
