/*
 * Loads the image at url as a Bitmap through Glide with the owner's context, blocking on get()
 * until the load ends. Cancellation is rethrown, and any other exception yields null.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import java.util.concurrent.CancellationException

class LoadBitmapFromUrlCoroutine(
    private val owner: LoadBitmapFromUrlUseCase,
    private val url: String,
) {
    suspend fun run(): Bitmap? {
        return try {
            owner.context.let(Glide::with)
                .asBitmap()
                .load(url)
                .submit()
                .get()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
    }
}
