package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region

/**
 * The objects the retouch segmentation found in an image of [width] x [height] pixels: one
 * outline (a polygon in image pixels) per object id.
 */
class SegmentedImage(
    val width: Int,
    val height: Int,
    val areas: Map<Int, List<PointF>>,
) {
    private fun pathOf(points: List<PointF>, scale: Float): Path = Path().apply {
        points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x * scale, p.y * scale) else lineTo(p.x * scale, p.y * scale) }
        close()
    }

    /** The object under the point given in 0..1 of the image's size (the last, top-most one); null outside all. */
    fun segmentAt(normalizedX: Float, normalizedY: Float): Int? {
        val x = (normalizedX * width).toInt()
        val y = (normalizedY * height).toInt()
        val clip = Region(0, 0, width, height)
        return areas.entries.lastOrNull { (_, points) ->
            points.size >= 3 && Region().apply { setPath(pathOf(points, 1f), clip) }.contains(x, y)
        }?.key
    }

    /** The selected objects filled white on transparent, scaled so the longer side is at most [maxSize]; null for no selection. */
    fun renderMask(selection: Set<Int>, maxSize: Int): Bitmap? {
        if (selection.isEmpty() || width <= 0 || height <= 0) return null
        val scale = minOf(1f, maxSize.toFloat() / maxOf(width, height))
        return draw(selection, scale, 0)
    }

    /** The selected objects at full size, filled and outlined with a [brush]-wide stroke; null for no selection. */
    fun buildMask(selectedIds: Set<Int>, brush: Int): Bitmap? {
        if (selectedIds.isEmpty() || width <= 0 || height <= 0) return null
        return draw(selectedIds, 1f, brush)
    }

    private fun draw(selection: Set<Int>, scale: Float, brush: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(
            maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()), Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = if (brush > 0) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
            strokeWidth = brush.toFloat()
            strokeJoin = Paint.Join.ROUND
        }
        for (id in selection) {
            val points = areas[id] ?: continue
            if (points.size >= 3) canvas.drawPath(pathOf(points, scale), paint)
        }
        return bitmap
    }
}
