/*
 * Gets an image's width and height by decoding only its bounds (inJustDecodeBounds), so no pixels
 * are loaded.
 */
package unnamed

import android.graphics.BitmapFactory
import timber.log.Timber

private suspend fun loadSize(
    fetcher: UriStreamFetcher,
    imageUrl: String,
): Pair2<Int, Int>? {
    // A null stream, zero dimensions or any thrown error all yield null. Errors are logged first.
    return runCatching {
        BitmapFactory.Options().apply { inJustDecodeBounds = true }
            .also { opts -> fetcher.openStream(imageUrl)?.use { BitmapFactory.decodeStream(it, null, opts) } }
            .let { opts -> if (opts.outWidth > 0 && opts.outHeight > 0) Pair2(opts.outWidth, opts.outHeight) else null }
    }.getOrElse { error ->
        Timber.tag("Pixlane Debug").d(error, "Pixlane debug - editor image size unavailable")
        null
    }
}
