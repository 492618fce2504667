/*
 * Renders a region described by shape into a bitmap whose coordinate frame is mask. Both builders
 * size the output to mask's dimensions rounded up to a multiple of 8, then use computeDrawRect to
 * place shape in it. One fills a black rectangle on white; the other stretches a source bitmap
 * into the same rectangle over a chosen background.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color as AndroidColor
import android.graphics.Paint
import android.graphics.RectF
import kotlin.math.ceil
import kotlin.math.max

/** Creates a bitmap of a white background with a black rectangle at the specified position */
fun createMaskBitmap(mask: Bounds, shape: Bounds): Bitmap {
    // Rounds up to a multiple of 8 with a minimum of 8: width 13 gives 16 and width 0 gives 8. The
    // rounding slightly stretches mask space along that axis.
    val width = max(8, ceil(mask.width.toDouble() / 8.0).toInt() * 8)
    val height = max(8, ceil(mask.height.toDouble() / 8.0).toInt() * 8)

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    canvas.drawColor(AndroidColor.WHITE)
    val paint = Paint().apply { color = AndroidColor.BLACK }

    val drawRect = computeDrawRect(mask, shape, width, height)
    canvas.drawRect(drawRect, paint)

    return bitmap
}

/** Creates a bitmap with the provided bitmap drawn at the specified position on a background */
fun drawBitmapInRect(
    srcBitmap: Bitmap,
    mask: Bounds,
    shape: Bounds,
    backgroundColor: Int
): Bitmap {
    val width = max(8, ceil(mask.width.toDouble() / 8.0).toInt() * 8)
    val height = max(8, ceil(mask.height.toDouble() / 8.0).toInt() * 8)

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    canvas.drawColor(backgroundColor)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    val destRect = computeDrawRect(mask, shape, width, height)
    // A null source rectangle draws the whole source bitmap, scaled to fill destRect.
    canvas.drawBitmap(srcBitmap, null, destRect, paint)

    return bitmap
}

fun computeDrawRect(
    mask: Bounds,
    shape: Bounds,
    targetWidth: Int,
    targetHeight: Int
): RectF {
    // Converts mask units to output pixels and falls back to 1 for a non-positive mask size. For
    // example, with mask left 10, width 100 and output 104, a shape at left 60 lands at
    // (60-10)*1.04 = 52.
    val scaleX = if (mask.width > 0f) targetWidth / mask.width else 1f
    val scaleY = if (mask.height > 0f) targetHeight / mask.height else 1f

    val scaledLeft = (shape.left - mask.left) * scaleX
    val scaledTop = (shape.top - mask.top) * scaleY
    val scaledRight = scaledLeft + (shape.width * scaleX)
    val scaledBottom = scaledTop + (shape.height * scaleY)

    return RectF(scaledLeft, scaledTop, scaledRight, scaledBottom)
}
