package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

/**
 * Loads remote images as bitmaps through Glide's disk cache. Each call decodes its own bitmap, not one of
 * Glide's memory cache: the callers own it and recycle it.
 */
class BitmapRepository(private val context: Context) {
    /** Blocks until the image at [url] is decoded; null when it cannot be loaded. Call off the main thread. */
    fun loadBitmap(url: String): Bitmap? = try {
        Glide.with(context.applicationContext).asBitmap().load(url).skipMemoryCache(true).submit().get()
    } catch (e: Exception) {
        null
    }
}
