/*
 * Draws the model's expositions as outlines on a new transparent bitmap sized by
 * calculateScaledSize, or returns null when there are none. Each path is stroked twice: first a
 * wide, half-transparent black stroke, then a thinner, near-opaque white one on top.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

internal fun ShapesSegmentedImage.clickableAreasOverlay(maxSide: Int?): Bitmap? {
    if (model.expositions.isEmpty()) return null

    val size = calculateScaledSize(maxSide)
    val scaledH = size.height
    val scaledW = size.width

    val sx = scaledW / model.width
    val sy = scaledH / model.height

    val longestSide = maxOf(scaledW, scaledH)
    // Widths follow the longest side. At 1000 px the white border is 4 px and the dark stroke is
    // 9.6 px, so the dark stroke shows 2.8 px beyond it on each side.
    val borderWidth = 0.004f * longestSide
    val strokeWidth = borderWidth * 2.4f

    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(0x80, 0x00, 0x00, 0x00)
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        strokeJoin = Paint.Join.ROUND
    }

    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(0xF2, 0xFF, 0xFF, 0xFF)
        style = Paint.Style.STROKE
        this.strokeWidth = borderWidth
        strokeJoin = Paint.Join.ROUND
    }

    val bitmap = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    for (area in model.expositions) {
        val path = ShapesSegmentedImage.toPath(area, sx, sy)
        canvas.drawPath(path, strokePaint)
        canvas.drawPath(path, borderPaint)
    }

    return bitmap
}
