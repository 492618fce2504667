/*
 * Declares one suspending step that turns a Bitmap into a Bitmap.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapProcessor {
    suspend fun process(bitmap: Bitmap): Bitmap
}
