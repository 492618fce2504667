/*
 * Reads an image's pixel width and height on the IO dispatcher by decoding only its bounds from
 * openStream.
 */
package unnamed

import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun CoilEditorBitmapLoader.loadSize(
        imageUrl: String
    ): Pair2<Int, Int>? = withContext(Dispatchers.IO) {
    runCatching {
        // Only the bounds are decoded, not the pixels
        val options =
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

        openStream(imageUrl)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }

        // A null stream or an unreadable image leaves non-positive sizes, so the result is null;
        // exceptions are logged and also yield null.
        val width = options.outWidth
        val height = options.outHeight
        if (width > 0 && height > 0) Pair2(width, height) else null
    }.onFailure {
        Timber.i("Pictora Debug")
    }.getOrNull()
}
