/*
 * Maps a frame given in the photo's displayed coordinates onto source pixels, crops it, and
 * chooses PNG when the crop has transparent pixels, otherwise JPEG.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.math.roundToInt

internal class CropBitmapSuspendLambda(
    private val source: Bitmap,
    private val frameFull: Bounds,
    private val photoFull: Bounds,
) {

    operator fun invoke(): Pair2<Bitmap, Bitmap.CompressFormat> {
        // Gives displayed units per source pixel: a displayed width of 500 over 1000 pixels gives
        // 0.5, so a frame left of 50 maps to pixel 100. Non-positive values fall back to 1.
        val s = if (photoFull.width > 0f) photoFull.width / source.width else 1f
        val scale = s.takeIf { it > 0f } ?: 1f
        val x = ((frameFull.left - photoFull.left) / scale).roundToInt()
            .coerceIn(0, (source.width - 1).coerceAtLeast(0))
        val y = ((frameFull.top - photoFull.top) / scale).roundToInt()
            .coerceIn(0, (source.height - 1).coerceAtLeast(0))
        // Width and height are clamped to at least 1 and to what remains right of x and below y.
        val w = (frameFull.width / scale).roundToInt()
            .coerceIn(1, source.width - x)
        val h = (frameFull.height / scale).roundToInt()
            .coerceIn(1, source.height - y)
        val cropped = Bitmap.createBitmap(source, x, y, w, h)
        val format =
            if (hasTransparentPixels(cropped)) {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }
        return Pair2(cropped, format)
    }
}
