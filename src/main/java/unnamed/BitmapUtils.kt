package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * Returns true if [bitmap] has an alpha channel and at least one pixel that is not fully opaque.
 */
fun hasTransparentPixels(bitmap: Bitmap): Boolean {
	if (bitmap.width <= 0 || bitmap.height <= 0) return false
	if (!bitmap.hasAlpha()) return false

	// A one-row buffer avoids allocating width × height ints.
	val pixels = IntArray(bitmap.width)
	for (y in 0 until bitmap.height) {
		bitmap.getPixels(pixels, 0, bitmap.width, 0, y, bitmap.width, 1)
		for (x in 0 until bitmap.width) {
			// ushr 24 isolates the ARGB alpha byte; anything below 0xFF is not fully opaque.
			if (pixels[x] ushr 24 != 0xFF) return true
		}
	}
	return false
}

suspend fun compress(
	format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
	bitmap: Bitmap
): ByteArray {
	return compress(100, format, bitmap)
}

suspend fun compress(
	i: Int, format: Bitmap.CompressFormat, bitmap: Bitmap
) = withContext(Dispatchers.IO) {
	// [i] is the compression quality, 0..100.
	ByteArrayOutputStream().use { out ->
		bitmap.compress(format, i, out)
		out.toByteArray()
	}
}

fun recycleBitmap(bitmap: Bitmap?) {
	if (bitmap != null && !bitmap.isRecycled) {
		bitmap.recycle()
	}
}
