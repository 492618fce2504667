/*
 * Loads an image URL through Coil at a fixed size into a software ARGB_8888 bitmap, skipping the
 * memory cache, and gives null when loading fails or yields no drawable. After loading, it checks
 * that the calling scope is still active, so a bitmap is returned only to a live caller.
 */
package unnamed

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import coil.size.SizeResolver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber

class EditorBitmapDecodeTask(
    private val loader: CoilEditorBitmapLoader,
    private val imageUrl: String,
    private val size: Size
) {
    suspend fun run(scope: CoroutineScope): Bitmap? {
        val bitmap: Bitmap? = try {
            val request = ImageRequest.Builder(loader.context)
                .data(imageUrl)
                .allowHardware(false)
                .size(SizeResolver(size))
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build()
            loader.context.imageLoader
                .execute(request)
                .let { (it as? SuccessResult)?.drawable }
                ?.toBitmap(config = Bitmap.Config.ARGB_8888)
        } catch (t: Throwable) {
            Timber.tag("App Debug").d(t, "App debug - editor image load failed")
            null
        }
        try {
            scope.ensureActive()
            return bitmap
        } catch (e: CancellationException) {
            // the caller is gone, so the decoded bitmap is released here
            recycleBitmap(bitmap)
            throw e
        }
    }
}
