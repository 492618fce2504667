package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The output size an edit model gives for a source of a given size: the model's aspect ratio
 * closest to the source's, with the model's size for it when it lists one; otherwise the source
 * size, shrunk to the model's longest side and pixel limits.
 */
object OutputSizes {

    data class OutputSize(val size: StyleRequestSizes, val aspectRatio: String)

    private fun ratioOf(label: String): Float? {
        val parts = label.split(':', 'x', '/')
        if (parts.size != 2) return null
        val w = parts[0].trim().toFloatOrNull() ?: return null
        val h = parts[1].trim().toFloatOrNull() ?: return null
        return if (w > 0f && h > 0f) w / h else null
    }

    fun resolve(width: Int, height: Int, model: EditModel): OutputSize {
        val w = maxOf(width, 1)
        val h = maxOf(height, 1)
        val ratio = w.toFloat() / h
        val label = model.aspectRatios
            .mapNotNull { l -> ratioOf(l)?.let { l to it } }
            .minByOrNull { abs(it.second - ratio) }?.first
        val listed = label?.let { model.aspectRatioDimensions[it] }
        if (listed != null) return OutputSize(listed, label)
        var scale = 1f
        model.maxOutputSide?.let { side -> scale = minOf(scale, side.toFloat() / maxOf(w, h)) }
        model.maxTotalPixels?.let { total -> scale = minOf(scale, sqrt(total.toFloat() / (w.toFloat() * h))) }
        val size = StyleRequestSizes(maxOf(1, (w * scale).roundToInt()), maxOf(1, (h * scale).roundToInt()))
        return OutputSize(size, label ?: "$w:$h")
    }
}
