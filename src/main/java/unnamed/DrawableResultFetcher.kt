/*
 * Turns an in-memory Drawable into a fetch result. VectorDrawable and MaterialVector instances are
 * rasterized by DrawableConverter using the request's config, size, scale and inexact-size flag,
 * then wrapped in a BitmapDrawable built with the request context's resources. All other drawables
 * pass through unchanged. Factory creates one fetcher per Drawable.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

internal class DrawableResultFetcher(
    private val drawable: Drawable,
    private val request: ImageRequestOptions
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        var value: Drawable = drawable
        val configs = BitmapConfigs.all

        val isVectorDrawable = value is VectorDrawable || value is MaterialVector
        if (isVectorDrawable) {
            value = DrawableConverter.convert(
                value,
                request.config,
                request.size,
                request.scale,
                request.allowInexactSize
            ).let { bitmap ->
                BitmapDrawable(request.context.resources, bitmap)
            }
        }
        // isSampled is true only for rasterized vectors; the source is always reported as MEMORY.
        return DrawableResult(
            drawable = value,
            isSampled = isVectorDrawable,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<Drawable> {
        override fun create(data: Drawable, options: ImageRequestOptions): Fetcher {
            return DrawableResultFetcher(data, options)
        }
    }
}
