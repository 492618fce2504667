/*
 * Adapts a Glide drawable request to a single Boolean callback. It reports false when loading
 * fails and true when the resource is ready.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BooleanLoadListener(
    val getResult: (Boolean) -> Unit,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        getResult.invoke(false)
        // Returning false leaves the target update to Glide, so the listener only observes the
        // result.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        getResult.invoke(true)
        return false
    }
}
