/*
 * Builds the saved image from an original bitmap and a subject cutout. In adjust mode the original
 * may be recolored by a color matrix and then blurred by an amount tied to brightness. The cutout
 * is then drawn on top at the background's size. Otherwise the cutout is laid over a solid color
 * or a diagonal gradient, or returned as is when there is no fill. Bitmaps created along the way
 * are recycled, but original and cutout are not recycled here.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.core.graphics.scale

/**
 * Fonni tahrirlash natijasini yig‘ish — [ImageEditorFragmentViewModel.onSaveBackground] uchun.
 */
internal fun saveBackgroundComposeTask(
    isAdjust: Boolean,
    original: Bitmap,
    cutout: Bitmap,
    adjust: ToneCurveEdit,
    fill: BackgroundFill
): Bitmap {
    /* Sozlash rejimi: fon rang matritsasi va xiralashtirish bilan qayta ishlanadi,
     * ustidan subyekt chiziladi. */
    if (isAdjust) {
        // An IDENTITY edit uses the original itself, which is why the later steps compare against
        // original before recycling.
        val adjustedBg = if (adjust == ToneCurveEdit.IDENTITY) original
        else {
            val matrixed = if (adjust.needsColorFilter()) {
                val recolored = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    colorFilter = ColorMatrixColorFilter(
                        ColorMatrix(colorMatrixFor(adjust))
                    )
                }
                Canvas(recolored).drawBitmap(original, 0f, 0f, paint)
                recolored
            } else original
            // Brightness 50 on a 4000-pixel longer side gives 50 / 100 × 0.05 × 4000 = 100 px.
            // Zero or negative brightness stays below 1, so no blur is applied.
            val blurRadius = adjust.brightness / 100f * 0.05f *
                    maxOf(original.width, original.height)
            if (blurRadius >= 1f) {
                // Kichraytirilgan nusxada uch marta gorizontal va vertikal box-blur.
                val scale = (blurRadius / 8f).coerceIn(1f, 8f)
                val scaledW = maxOf(1, (matrixed.width / scale).toInt())
                val scaledH = maxOf(1, (matrixed.height / scale).toInt())
                // The copy is downscaled only when both sides shrink; otherwise pixels are read
                // straight from matrixed, which getPixels leaves unchanged.
                val small = if (scaledW < matrixed.width && scaledH < matrixed.height)
                    Bitmap.createScaledBitmap(matrixed, scaledW, scaledH, true)
                else matrixed
                val radius = maxOf(1, (blurRadius / scale).toInt())
                val pixels = IntArray(small.width * small.height)
                small.getPixels(pixels, 0, small.width, 0, 0, small.width, small.height)
                val blurW = small.width
                val blurH = small.height
                // Each of the three rounds goes from pixels into temp and back, so the final
                // result ends up in pixels.
                if (radius >= 1 && blurW >= 1 && blurH >= 1 && pixels.size >= blurW.toLong() * blurH) {
                    val temp = IntArray(pixels.size)
                    repeat(3) {
                        BoxBlur.pass(pixels, temp, blurW, blurH, radius, true)
                        BoxBlur.pass(temp, pixels, blurW, blurH, radius, false)
                    }
                }
                val blurred = Bitmap.createBitmap(small.width, small.height, Bitmap.Config.ARGB_8888)
                blurred.setPixels(pixels, 0, small.width, 0, 0, small.width, small.height)
                if (small !== matrixed) BitmapUtils.recycle(small)
                // The blurred copy is scaled back to matrixed's size so that the subject lines up
                // with it.
                val restored =
                    if (blurred.width == matrixed.width && blurred.height == matrixed.height) blurred
                    else Bitmap.createScaledBitmap(blurred, matrixed.width, matrixed.height, true)
                        .also { BitmapUtils.recycle(blurred) }
                if (matrixed !== original) BitmapUtils.recycle(matrixed)
                restored
            } else matrixed
        }

        /* Fon ustiga subyekt chiziladi. */
        val w = adjustedBg.width; val h = adjustedBg.height
        val componed = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(componed)
        canvas.drawBitmap(adjustedBg, 0f, 0f, null)
        if (adjustedBg !== original) BitmapUtils.recycle(adjustedBg)

        // The cutout is stretched to the background's size when the sizes differ, so both layers
        // cover the same area.
        val subject =
            if (cutout.width == w && cutout.height == h) cutout else cutout.scale(w, h)
        canvas.drawBitmap(subject, 0f, 0f, null)
        if (subject !== cutout) BitmapUtils.recycle(subject)
        return componed
    }

    // With no fill the cutout itself is returned, not a copy.
    if (fill is BackgroundFill.None) return cutout

    val result = Bitmap.createBitmap(cutout.width, cutout.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    when (fill) {
        is BackgroundFill.Solid -> canvas.drawColor(fill.color)
        is BackgroundFill.Gradient ->
            canvas.drawRect(
                0f, 0f, cutout.width.toFloat(), cutout.height.toFloat(),
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    // The gradient runs from the bottom-right corner in the first color to the
                    // top-left corner in the second, and is clamped beyond those ends.
                    shader = LinearGradient(
                        cutout.width.toFloat(), cutout.height.toFloat(), 0f, 0f,
                        fill.gradient.first, fill.gradient.second, Shader.TileMode.CLAMP
                    )
                }
            )

        // None has already returned above, so this branch does nothing.
        BackgroundFill.None -> Unit
    }
    // The cutout is drawn last so that its transparent areas show the fill.
    canvas.drawBitmap(cutout, 0f, 0f, null)
    return result
}
