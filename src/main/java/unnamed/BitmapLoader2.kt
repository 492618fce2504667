/*
 * Decodes an image from a content, file or plain-path Uri, optionally downsampled, and turns it
 * upright by its EXIF orientation. loadOrientedBitmap first resolves a filesystem path so that
 * readOrientation can read EXIF from a file, falling back to the content stream. It then decodes
 * via readBitmapFromUri or decodeBitmapFile, which both run a bounds-only pass before the sampled
 * decode, and finally rotates or mirrors the result with a Matrix. Any exception along the way
 * yields null rather than a partial result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class BitmapLoader2(private val context: Context) {

    fun loadOrientedBitmap(uri: Uri, maxDim: Int?): Bitmap? {
        return try {
            // A path exists only for file Uris, scheme-less strings, other schemes taken verbatim,
            // and fileprovider content Uris whose file sits in the cache dir; otherwise it is null
            // and orientation comes from the stream.
            val sourcePath = when (uri.scheme) {
                null -> uri.toString()
                "file" -> uri.path
                "content" -> getFilePathFromContentUri(uri)
                else -> uri.toString()
            }

            // Orientation is read before decoding. If the path read fails and opening or parsing
            // the stream then throws, the outer catch returns null for the whole load.
            val orientation = readOrientation(uri, sourcePath)

            val bitmap = when {
                uri.scheme == "content" -> {
                    // When the sampled decode yields null, this fallback decodes at full size and
                    // ignores maxDim.
                    readBitmapFromUri(uri, maxDim) ?: @Suppress("DEPRECATION")
                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                }

                uri.scheme == "file" -> {
                    uri.path?.let { decodeBitmapFile(maxDim, it) }
                }

                else -> {
                    // Any other scheme, including none, treats the whole Uri string as a path; a
                    // missing file gives null.
                    val file = File(uri.toString())
                    if (file.exists()) file.absolutePath.let { decodeBitmapFile(maxDim, it) } else null
                }
            } ?: return null

            // EXIF orientation values: 1 unchanged, 2 mirrored horizontally, 3 rotated 180,
            // 4 mirrored vertically, 6 rotated 90, 8 rotated 270
            when (orientation) {
                1 -> bitmap
                else -> {
                    val matrix = Matrix()
                    when (orientation) {
                        6 -> matrix.postRotate(90f)
                        3 -> matrix.postRotate(180f)
                        8 -> matrix.postRotate(270f)
                        2 ->
                            matrix.postScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)

                        4 ->
                            matrix.postScale(1f, -1f, bitmap.width / 2f, bitmap.height / 2f)

                        else -> return bitmap
                    }
                    // Rotating by 90 or 270 swaps the dimensions, so a 4000x3000 source becomes
                    // 3000x4000; the true flag filters the transformed pixels.
                    val rotated =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    // The source is recycled only when a distinct bitmap came back, so the
                    // returned bitmap is never the recycled one.
                    if (rotated != bitmap) bitmap.recycle()
                    rotated
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun readOrientation(uri: Uri, path: String?): Int {
        if (path != null) {
            try {
                return ExifReader(path).readInt(1, "Orientation")
            } catch (e: Exception) {
                // Fall back to reading the EXIF data from the content stream
            }
        }
        // A stream that cannot be opened yields 1, meaning the bitmap is left unchanged.
        return context.contentResolver.openInputStream(uri)?.use { stream ->
            ExifReader(stream).readInt(1, "Orientation")
        } ?: 1
    }

    private fun getFilePathFromContentUri(uri: Uri): String? {
        return try {
            val authority = uri.authority
            // Only fileprovider authorities are mapped, taking the second path segment as a file
            // name under cacheDir; for example, a Uri path /x/photo.jpg maps to cacheDir/photo.jpg
            // if that file exists.
            if (authority != null && authority.contains("fileprovider")) {
                val segments = uri.pathSegments
                if (segments.size >= 2) {
                    val fileName = segments[1]
                    val file = File(context.cacheDir, fileName)
                    if (file.exists()) file.absolutePath else null
                } else null
            } else null
        } catch (e: Exception) {
            null
        }
    }

    fun readBitmapFromUri(uri: Uri, maxDim: Int?): Bitmap? {
        if (maxDim == null) {
            return context.contentResolver.openInputStream(uri)?.use { stream ->
                BitmapFactory.decodeStream(stream)
            }
        }
        // First pass: decode bounds only to compute sample size
        val boundsOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Each pass reopens the stream because decoding consumes it. A stream that fails to open
        // leaves the bounds unset, so the size check below returns null.
        context.contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, boundsOpts)
        }
        if (boundsOpts.outWidth <= 0 || boundsOpts.outHeight <= 0) return null
        // Second pass: decode at reduced resolution
        val options = BitmapFactory.Options().apply {
            // maxDim bounds both the width and the height.
            inSampleSize = calculateInSampleSize(
                boundsOpts.outWidth, boundsOpts.outHeight, maxDim, maxDim
            )
        }
        return context.contentResolver.openInputStream(uri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }
    }

    companion object {
        /**
         * Same two-pass decode as readBitmapFromUri, but from a file path and without a Context; a
         * null maxDim decodes at full size.
         */
        fun decodeBitmapFile(maxDim: Int?, path: String): Bitmap? {
            if (maxDim == null) return BitmapFactory.decodeFile(path)
            val boundsOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, boundsOpts)
            if (boundsOpts.outWidth <= 0 || boundsOpts.outHeight <= 0) return null
            val options = BitmapFactory.Options().apply {
                inSampleSize = calculateInSampleSize(
                    boundsOpts.outWidth, boundsOpts.outHeight, maxDim, maxDim
                )
            }
            return BitmapFactory.decodeFile(path, options)
        }
    }
}
