/*
 * Turns a retouch selection into a base64 PNG mask, laying the mask over an opaque black bitmap
 * before encoding it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

internal suspend fun retouchMaskEncodeTask(
    segmented: SegmentedImage?,
    selectedIds: Set<Int>,
    bitmap: Bitmap,
    mask: Bitmap,
    viewModel: ImageEditorViewModel
): String {
    var source = mask
    if (segmented != null) {
        // The brush scales with the image's longer side, at least 3.
        val brush = maxOf(3, (maxOf(bitmap.width, bitmap.height) * 0.004f).toInt())
        // A 4000×3000 bitmap gives a brush of 4000 × 0.004 = 16; if buildMask returns null, the
        // passed mask is used.
        source = segmented.buildMask(selectedIds, brush) ?: mask
    }
    val blank = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(blank)
    canvas.drawColor(Color.BLACK)
    canvas.drawBitmap(source, 0f, 0f, null)
    // Only a mask built here is recycled; the caller's mask is left alone.
    if (source !== mask) BitmapUtils.recycle(source)
    val base64 = BitmapUtils.encodeBase64(2, Bitmap.CompressFormat.PNG, blank)
    BitmapUtils.recycle(blank)
    return base64
}
