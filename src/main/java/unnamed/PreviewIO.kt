package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader

/** Composes the background tool's result bitmap. */
object PreviewIO {

    /**
     * The cut-out [preview] drawn over its new background, at the cut-out's size: the original
     * [source] with the adjust panel's [settings] when [compositeOver], else the [background]
     * fill (transparent for none).
     */
    fun buildComposedBitmap(
        compositeOver: Boolean,
        source: Bitmap?,
        preview: Bitmap,
        settings: AdjustSettings,
        background: BackgroundFill,
    ): Bitmap {
        val out = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val bounds = Rect(0, 0, out.width, out.height)
        if (compositeOver && source != null) {
            drawAdjusted(canvas, source, bounds, settings)
        } else {
            when (background) {
                is BackgroundFill.None -> Unit
                is BackgroundFill.Solid -> canvas.drawColor(background.color)
                is BackgroundFill.Gradient -> canvas.drawRect(
                    0f, 0f, out.width.toFloat(), out.height.toFloat(),
                    Paint().apply {
                        shader = LinearGradient(
                            0f, 0f, 0f, out.height.toFloat(),
                            background.gradient.first, background.gradient.second, Shader.TileMode.CLAMP,
                        )
                    },
                )
            }
        }
        canvas.drawBitmap(preview, null, bounds, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    // Brightness/contrast are neutral at 100 (0..200); grayscale, sepia and blur act from 0 to 100.
    private fun drawAdjusted(canvas: Canvas, source: Bitmap, bounds: Rect, s: AdjustSettings) {
        val matrix = ColorMatrix()
        matrix.postConcat(ColorMatrix().apply { setSaturation(1f - s.grayscale / 100f) })
        if (s.sepia > 0) {
            val t = s.sepia / 100f
            val sepia = floatArrayOf(
                0.393f, 0.769f, 0.189f, 0f, 0f,
                0.349f, 0.686f, 0.168f, 0f, 0f,
                0.272f, 0.534f, 0.131f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
            )
            val identity = ColorMatrix().array
            matrix.postConcat(ColorMatrix(FloatArray(20) { identity[it] + (sepia[it] - identity[it]) * t }))
        }
        val contrast = s.contrast / 100f
        val offset = 128f * (1f - contrast) + (s.brightness - 100) * 2.55f
        matrix.postConcat(
            ColorMatrix(
                floatArrayOf(
                    contrast, 0f, 0f, 0f, offset,
                    0f, contrast, 0f, 0f, offset,
                    0f, 0f, contrast, 0f, offset,
                    0f, 0f, 0f, 1f, 0f,
                ),
            ),
        )
        val paint = Paint(Paint.FILTER_BITMAP_FLAG).apply { colorFilter = ColorMatrixColorFilter(matrix) }
        if (s.blur > 0) {
            // A blur by scaling down and back up with filtering; 100 shrinks the image elevenfold.
            val factor = 1f + s.blur / 10f
            val small = Bitmap.createScaledBitmap(
                source, maxOf(1, (source.width / factor).toInt()), maxOf(1, (source.height / factor).toInt()), true,
            )
            canvas.drawBitmap(small, null, bounds, paint)
            if (small !== source) small.recycle()
        } else {
            canvas.drawBitmap(source, null, bounds, paint)
        }
    }
}
