/*
 * Turns an in-memory Drawable into a fetch result without any I/O. Vector drawables are rasterized
 * to a bitmap using the request's config, transformation, resize option and hardware setting, then
 * wrapped in a BitmapDrawable and marked as sampled. Any other drawable is passed through
 * unchanged and unsampled. Both paths report memory as the data source, and the Factory builds one
 * fetcher for each drawable and options pair.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

class DrawableFetcher(
    private val drawable: Drawable,
    private val options: ImageRequestOptions
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val isVector = drawable is VectorDrawable || drawable is CompatVectorDrawable
        if (isVector) {
            val bitmap = DrawableRasterizer.rasterize(
                drawable = drawable,
                config = options.config,
                transformation = options.transformation,
                resizeOption = options.resize,
                allowHardware = options.allowHardware
            )

            return DataSourceResult(
                BitmapDrawable(options.context.resources, bitmap),
                true,
                DataSource.MEMORY
            )
        } else {
            return DataSourceResult(
                drawable = drawable,
                isSampled = false,
                source = DataSource.MEMORY
            )
        }
    }

    class Factory : Fetcher.Factory<Drawable> {
        override fun create(data: Drawable, options: ImageRequestOptions): Fetcher {
            return DrawableFetcher(
                drawable = data,
                options = options
            )
        }
    }
}
