/*
 * Checks an image at a Uri against optional constraints and returns the first failing result, or
 * null when no constraints are given or every check passes. It checks dimensions first using a
 * bounds-only decode, then the format from the content type or the path extension, then the file
 * size. Each check runs only when its constraint is set.
 */
package unnamed

import android.graphics.BitmapFactory
import android.net.Uri

class ValidateImageReference(
    private val constraints: VideoReferenceConstraints?,
    private val owner: UriFetcher,
    private val uri: Uri
) {
    suspend operator fun invoke(): ImageValidationResult? {
        val constraints = constraints ?: return null

        // The limits are converted with toInt, so any fractional part is dropped before comparing.
        val maxWidth  = constraints.width?.max?.toInt()
        val maxHeight = constraints.height?.max?.toInt()
        val minWidth  = constraints.width?.min?.toInt()
        val minHeight = constraints.height?.min?.toInt()
        val minRatio  = constraints.aspectRatio?.min
        val maxRatio  = constraints.aspectRatio?.max

        // Aliases are folded so that jpg matches jpeg and tif matches tiff; the detected extension
        // is normalized the same way below.
        val allowedExts = constraints.formats.map { fmt ->
            val e = fmt.lowercase().trim()
            if (e == "jpg")      "jpeg"
            else if (e == "tif") "tiff"
            else                 e
        }

        // An oversized image is reported only when no other check fails
        var tooLarge: ImageValidationResult.TooLarge? = null

        // Read image dimensions (bounds-only decode, no pixel allocation)
        if (maxWidth != null || maxHeight != null || minWidth != null || minHeight != null || minRatio != null || maxRatio != null) {
            // A thrown error, a null stream or a zero size all make the image Unreadable, which
            // ends validation.
            val dims = runCatching {
                val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                owner.context.contentResolver.openInputStream(uri)?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, opts)
                }
                if (opts.outWidth > 0 && opts.outHeight > 0) opts.outWidth to opts.outHeight else null
            }.getOrNull() ?: return ImageValidationResult.Unreadable

            val (w, h) = dims

            // Width is tested before height, and both cases build the same TooLarge with both
            // limits.
            tooLarge = when {
                maxWidth != null && w > maxWidth   -> ImageValidationResult.TooLarge(w, h, maxWidth, maxHeight)
                maxHeight != null && h > maxHeight -> ImageValidationResult.TooLarge(w, h, maxWidth, maxHeight)
                else -> null
            }

            when {
                // Too small returns at once, so a 800x600 image with minWidth 1024 never reaches
                // the ratio or format checks.
                minWidth != null && w < minWidth   -> return ImageValidationResult.TooSmall(w, h, minWidth, minHeight)
                minHeight != null && h < minHeight -> return ImageValidationResult.TooSmall(w, h, minWidth, minHeight)
            }

            if (minRatio != null || maxRatio != null) {
                // Height is positive here, so the division is defined; 1920x1080 gives about 1.78.
                val ratio = w.toDouble() / h.toDouble()
                when {
                    minRatio != null && ratio < minRatio -> return ImageValidationResult.AspectRatioMismatch(ratio, minRatio, maxRatio)
                    maxRatio != null && ratio > maxRatio -> return ImageValidationResult.AspectRatioMismatch(ratio, minRatio, maxRatio)
                }
            }
        }

        // File format check
        if (allowedExts.isNotEmpty()) {
            // The MIME subtype is preferred, for example image/png gives png with any ;parameter
            // stripped. If getType throws or yields nothing, the path extension is used.
            val detectedExt = runCatching {
                val mime = owner.context.contentResolver.getType(uri)
                mime?.substringAfter("/", "")?.ifEmpty { null }?.substringBefore(';')?.trim()
            }.getOrNull() ?: uri.path?.substringAfterLast('.', "")?.ifEmpty { null }

            val normalizedExt = detectedExt?.lowercase()?.trim()?.let { ext ->
                if (ext == "jpg") "jpeg" else if (ext == "tif") "tiff" else ext
            }

            // When the format cannot be detected, the check passes.
            if (normalizedExt != null && normalizedExt !in allowedExts) {
                return ImageValidationResult.UnsupportedFormat(normalizedExt, allowedExts)
            }
        }

        // File size check
        val fileSize = constraints.file?.maxSize
        if (fileSize != null) {
            // File URIs use File.length and others use an asset descriptor. A zero, unknown or
            // failed length becomes null, which skips the size check.
            val size = runCatching {
                when (uri.scheme) {
                    "file" -> uri.path?.let { java.io.File(it).length() }?.takeIf { it > 0 }
                    else -> owner.context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                        afd.length.takeIf { it > 0 }
                    }
                }
            }.getOrNull()
            if (size != null && size > fileSize.toLong()) {
                return ImageValidationResult.FileTooLarge(size, fileSize.toLong())
            }
        }

        // Null here means every constraint that was set has passed.
        return tooLarge
    }
}
