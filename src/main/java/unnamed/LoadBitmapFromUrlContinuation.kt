/*
 * Loads an image URL as a Bitmap, blocking the caller in get() until it arrives, and returns null
 * if any Exception is thrown.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.Glide

fun ContextHolder5.loadBitmapFromUrl(imageUrl: String): Bitmap? {
    return try {
        Glide.b(this.appContext).c(this.appContext).a(Bitmap::class.java).a(BitmapLoadOptions.DEFAULT)
            .I(imageUrl).J().get() as Bitmap
    } catch (e: Exception) {
        null
    }
}
