package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException

/**
 * Image load listener that hands the loaded [Bitmap] to [onReady] and reports
 * failures to [onFailure]; it never consumes the event, so the load continues normally.
 */
class BitmapLoadListener(
    private val onFailure: (() -> Unit)?,
    private val onReady: (Bitmap) -> Unit,
) : ImageLoadListener {
    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: ImageTarget<Any>?,
        dataSource: ImageDataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Throws ClassCastException if the resource is not a Bitmap.
        onReady(resource as Bitmap)
        // Returning false lets the target still receive the resource.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: ImageTarget<Any>,
        isFirstResource: Boolean,
    ): Boolean {
        // A null onFailure means load failures are ignored here.
        onFailure?.invoke()
        return false
    }
}
