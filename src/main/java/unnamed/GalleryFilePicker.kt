/*
 * Lets an activity pick images or videos as a suspending call and copy picked content into the
 * cache directory. pickFiles stores its continuation and gallery type in companion maps under a
 * timestamp key, then starts the picker through launcher. The launcher callback takes the first
 * pending entry, turns the result intent into URIs with extractUris, which drops WebP files
 * through filterUnsupported, and resumes the waiting caller. createPickerIntent picks the system
 * photo picker or the content chooser by API level.
 */
package unnamed

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.daltarel.freepik.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * The pending request maps live in the companion object, so every instance shares them.
 */
class GalleryFilePicker(
    private val activity: FragmentActivity
) : FilePicker {

    /**
     * Suspends until the launcher callback, a cancellation or a launch failure ends the request. A
     * launch failure resumes the caller with an empty list.
     */
    override suspend fun pickFiles(
        galleryType: GalleryType,
        allowMultiple: Boolean,
        maxItems: Int,
    ): List<Uri> = suspendCancellableCoroutine { cancellableContinuation ->
        val selectionId = System.currentTimeMillis().toString()
        try {
            // Both maps are filled before launching, so the callback can find the entry when the
            // result arrives.
            pendingContinuations[selectionId] = cancellableContinuation
            pendingModes[selectionId] = galleryType
            // Cancelling the caller removes its entry, so a later result cannot resume it.
            cancellableContinuation.invokeOnCancellation {
                pendingContinuations.remove(selectionId)
                pendingModes.remove(selectionId)
            }
            // If building the intent or launching throws, the catch drops the entry and resumes
            // the caller with an empty list.
            launcher.launch(createPickerIntent(galleryType, allowMultiple, maxItems))
        } catch (e: Exception) {
            pendingContinuations.remove(selectionId)
            pendingModes.remove(selectionId)
            // Resumes only while the request is still active.
            if (cancellableContinuation.isActive) {
                cancellableContinuation.resume(emptyList())
            }
        }
    }

    // Resumes the pending request with the URIs returned by the picker.
    val launcher = activity.activityResultRegistry.register(
        "freepik:avatar:fragment:pick:file",
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (result == null) {
            // A null result ends every pending request with an empty list, not just one.
            cancelPending()
        } else {
            // Only the first entry is served; mutableMapOf keeps insertion order, so this is the
            // oldest pending request.
            val continuation = pendingContinuations.entries.firstOrNull()
            if (continuation != null) {
                // Removed before resuming, so the same request cannot be resumed a second time.
                pendingContinuations.remove(continuation.key)
                // A missing result intent becomes an empty Intent, which extractUris turns into an
                // empty list. A missing gallery type falls back to Photo.
                val uris = extractUris(
                    result.data ?: Intent(),
                    pendingModes.remove(continuation.key) ?: GalleryType.Photo
                ).orEmpty()
                // A request cancelled in the meantime is skipped; its entry is already gone.
                if (!continuation.value.isActive) return@register
                continuation.value.resume(uris)
            }
        }
    }

    // WebP files are dropped and the user is told they are not supported.
    fun filterUnsupported(list: List<Uri>): List<Uri> {
        val webpUris = ArrayList<Uri>()
        val supportedUris = ArrayList<Uri>()
        list.forEach { uri ->
            val mime = activity.contentResolver.getType(uri)
            // The MIME type decides when the resolver returns one. Otherwise the file extension is
            // lowercased and compared, so an extension such as WebP also counts as webp.
            val isWebp =
                if (mime.isNullOrEmpty()) fileExtension(uri)?.lowercase() == "webp"
                else mime.equals("image/webp", ignoreCase = true)

            if (isWebp) webpUris.add(uri) else supportedUris.add(uri)
        }
        // A single toast covers all the dropped files.
        if (webpUris.isNotEmpty()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.gallery_webp_not_supported),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Kept URIs stay in their input order.
        return supportedUris
    }

    // PARSE FILE URI(S) FOR EXTENSION (.PNG)
    private fun fileExtension(uri: Uri): String? = when (uri.scheme?.lowercase()) {
        "content" -> activity.contentResolver
            .getType(uri)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }

        "http", "https" -> uri.path?.let { path ->
            path.substringAfterLast('/')
                .substringAfterLast('.', "")
                .takeIf { it.isNotEmpty() && it.length <= 4 }
                ?: uri.getQueryParameter("format")
                ?: uri.lastPathSegment?.substringAfterLast('.')
                ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        }

        "file" -> MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        else -> uri.lastPathSegment?.substringAfterLast('.')
            ?.takeIf { it.isNotEmpty() && it.length <= 4 }
    }

    /**
     * Multi-select results arrive in clipData and single picks in data. Both paths end in
     * filterUnsupported, and a result with neither gives an empty list.
     */
    fun extractUris(data: Intent, galleryType: GalleryType): List<Uri>? {
        // EXTRACT FLAGS SO THEY CAN BE REUSED BELOW
        val flags = data.flags
        // When clipData is present, data is not read at all.
        if (data.clipData != null) {
            val clipData = data.clipData
            val list = ArrayList<Uri>()
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    // Persistable permissions are only requested for non-cloud providers
                    if (!isCloudProviderUri(uri)) {
                        // A persisted grant keeps the URI readable later. A failure is only
                        // logged, and the URI is still added.
                        try {
                            // The result flags are masked to the read and write bits, the only
                            // grant modes this call accepts.
                            activity.contentResolver.takePersistableUriPermission(
                                uri,
                                flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            )
                        } catch (e2: SecurityException) {
                            Timber.Forest.d(e2, "Failed to take persistable permission for: " + uri)
                        }
                    }
                    list.add(uri)
                }
            }
            return filterUnsupported(list)
        }
        // SINGLE URI
        val data2 = data.data
        // The single-URI path takes no persistable permission.
        return if (data2 != null) {
            // Every gallery type takes the same path here.
            when (galleryType) {
                GalleryType.Photo,
                GalleryType.Video,
                GalleryType.All,
                GalleryType.PhotoAndVideo
                -> filterUnsupported(listOf(data2))
            }
        }
        // No URI returned: empty list
        else emptyList()
    }

    /**
     * The result asks for images, videos or both, and for single or multiple selection, following
     * the arguments.
     */
    fun createPickerIntent(galleryType: GalleryType, allowMultiple: Boolean, maxItems: Int): Intent {
        // Android 13 and above use the system photo picker
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                when (galleryType) {
                    // All and PhotoAndVideo leave the type unset, so the photo picker offers both
                    // images and videos.
                    GalleryType.Photo -> type = "image/*"
                    GalleryType.Video -> type = "video/*"
                    GalleryType.All,
                    GalleryType.PhotoAndVideo
                    -> Unit
                }
                // Single selection adds no maximum extra.
                if (!allowMultiple) return@apply
                // With multiple selection, a maxItems of 1 or less falls back to the platform
                // limit. For example, maxItems 5 sends 5, and maxItems 0 sends
                // getPickImagesMaxLimit().
                val limit = if (maxItems <= 1) MediaStore.getPickImagesMaxLimit() else maxItems
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, limit)
            }
        // Below Android 13 the content chooser is used
        } else {
            Intent().apply{
                addCategory(Intent.CATEGORY_OPENABLE)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                action = Intent.ACTION_GET_CONTENT
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                // EXTRA_MIME_TYPES narrows the broad type set below to these listed formats.
                putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    when(galleryType) {
                        GalleryType.Photo ->
                            arrayOf("image/jpeg", "image/jpg", "image/png", "image/gif", "image/bmp")
                        GalleryType.Video ->
                            arrayOf("video/mp4", "video/avi", "video/mov", "video/3gp")
                        GalleryType.All,
                        GalleryType.PhotoAndVideo
                        -> arrayOf(
                            "image/jpeg", "image/jpg", "image/png", "image/gif", "image/bmp",
                            "video/mp4",  "video/avi", "video/mov", "video/3gp"
                        )
                    }
                )
                type = when(galleryType) {
                    GalleryType.Photo -> "image/*"
                    GalleryType.Video -> "video/*"
                    GalleryType.All,
                    GalleryType.PhotoAndVideo
                    -> "*/*"
                }
            }
        }
    }

    /**
     * Holds the request state that every instance shares.
     */
    companion object {

        /**
         * Each entry exists from launch until a result, a cancellation or a launch failure removes
         * it.
         */
        private val pendingContinuations = mutableMapOf<
            String, CancellableContinuation<List<Uri>>
        >()
        /**
         * Uses the same keys as pendingContinuations; the callback reads the type back when it
         * parses the result.
         */
        private val pendingModes = mutableMapOf<String, GalleryType>()

        // Authorities of cloud-backed Google providers
        fun isCloudProviderUri(uri: Uri): Boolean =
            uri.authority?.startsWith("com.google.android") == true ||
            uri.authority?.startsWith("com.google.android.apps.docs.storage") == true ||
            uri.authority?.startsWith("com.google.android.apps.photos.content") == true

        // Resumes every still active request with an empty result and forgets them all
        fun cancelPending() {
            // Callers are resumed before the maps are cleared, so no waiting caller is left
            // suspended.
            pendingContinuations.values.forEach { continuation ->
                if (continuation.isActive) {
                    continuation.resume(emptyList())
                }
            }
            pendingContinuations.clear()
            pendingModes.clear()
        }
    }

    // Copies the picked content into the cache directory; file URIs are returned directly
    override fun copyUriToCache(uri: Uri): File? {
        return try {
            // A file URI is returned as the file itself only when it exists and is a regular file;
            // nothing is copied.
            if (uri.scheme == "file") {
                val file = File(uri.path.orEmpty())
                file.takeIf { it.exists() && it.isFile }
            }
            else {
                // A provider that returns no descriptor gives null.
                val descriptor = activity.contentResolver.openFileDescriptor(uri, "r") ?: return null
                // use closes the descriptor after the copy, and also when the cache file cannot be
                // created.
                descriptor.use {
                    // The cache file is named from the provider's display name. For example,
                    // a/b.jpg becomes b.jpg, and an existing b.jpg is replaced.
                    val destFile = createCacheFile(activity.cacheDir, resolveDisplayName(activity.contentResolver, uri)) ?: return null
                    // Streams the content in 8192-byte chunks.
                    FileInputStream(descriptor.fileDescriptor).use { input ->
                        FileOutputStream(destFile).use { output ->
                            input.copyTo(output, 8192)
                        }
                    }
                    destFile
                }
            }
        } catch (e: SecurityException) {
            // A SecurityException means the read grant for this URI is gone; the caller gets null.
            Timber.w(
                e,
                "Acme debug - no read grant left for picked uri $uri, asking the user to pick again"
            )
            null
        } catch (e: Exception) {
            // Any other failure is logged and also gives null.
            Timber.d(e, "ERROR - " + e.message)
            null
        }
    }
}

/** The picked item's display name, or null when its provider gives none. */
private fun resolveDisplayName(resolver: ContentResolver, uri: Uri): String? =
    resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    }

/**
 * A fresh file in [dir] named after the picked item (its last path part; a timestamped name when
 * it has none); null when it cannot be created.
 */
private fun createCacheFile(dir: File, displayName: String?): File? = try {
    // A null or blank display name gives picked_ followed by the current time in milliseconds.
    val name = displayName?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "picked_${System.currentTimeMillis()}"
    File(dir, name).apply {
        // An earlier file with the same name is deleted, so a repeated pick overwrites it.
        if (exists()) delete()
        createNewFile()
    }
} catch (e: java.io.IOException) {
    // An IOException gives null, which copyUriToCache passes on as null.
    null
}
