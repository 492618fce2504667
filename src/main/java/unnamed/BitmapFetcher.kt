/*
 * Wraps an in-memory bitmap as a drawable fetch result, with a factory that builds one fetcher per
 * bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/**
 * An [ImageDataFetcher] that converts a [Bitmap] into a [FetchOutcome].
 */
class BitmapFetcher(
    val bitmap: Bitmap,
    val context: ImageRequestOptions
) : ImageDataFetcher {
    override suspend fun fetch(): FetchOutcome {
        // The bitmap is used as given, so the result is marked unsampled and sourced from memory.
        return DrawableOutcome(
            drawable = BitmapDrawable(context.context.resources, bitmap),
            isSampled = false,
            dataSource = ImageDataSource.MEMORY
        )
    }

    class Factory : ImageDataFetcher.Factory<Bitmap> {
        override fun create(data: Bitmap, options: ImageRequestOptions): ImageDataFetcher {
            return BitmapFetcher(data, options)
        }
    }
}
