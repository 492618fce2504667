/*
 * Reports whether a Glide bitmap request succeeded: it calls the callback with true when the
 * bitmap is ready and false when loading fails.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BitmapLoadResultListener(
    private val callback: (Boolean) -> Unit,
) : RequestListener<Bitmap> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean,
    ): Boolean {
        callback(false)
        // Both methods return false, so Glide still updates the target in its usual way after the
        // callback runs.
        return false
    }

    override fun onResourceReady(
        bitmap: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        callback(true)
        return false
    }
}
