/*
 * Builds the bitmap saved for a background edit by drawing the cutout layer over a background. In
 * adjust mode the background is the original image, optionally passed through a color matrix and
 * an approximated Gaussian blur, and the cutout is scaled to match before being drawn on top.
 * Otherwise the cutout is drawn over a solid color or a linear gradient, or returned unchanged
 * when no fill is set. Intermediate bitmaps created along the way are recycled before returning,
 * but original and cutout are never recycled, since the caller still owns them.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

internal fun saveBackgroundComposer(isAdjust: Boolean, original: Bitmap, cutout: Bitmap, adjust: AdjustSettings, fill: FillStyle): Bitmap? {
    if (isAdjust) {
        val adjusted =
            if (adjust == AdjustSettings.DEFAULT) {
                original
            } else {
                val workingCopy =
                    if (UiUtils.isAdjustedColor(adjust)) {
                        val bmp = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix(UiUtils.buildColorMatrix(adjust)))
                        android.graphics.Canvas(bmp).drawBitmap(original, 0f, 0f, paint)
                        bmp
                    } else {
                        original
                    }
                val longEdge = maxOf(original.width, original.height)
                // The blur radius is blur / 100 of a maximum of 5% of the long edge. For example,
                // blur 50 on a 4000-pixel edge gives 0.5 * 0.05 * 4000 = 100 px, and any radius
                // under 1 px skips blurring.
                val maxRadius = adjust.blur / 100f * 0.05f * longEdge
                val blurred =
                    if (maxRadius < 1f) {
                        workingCopy
                    } else {
                        // The blur runs at reduced size to cut cost, with a scale factor of radius
                        // / 8 clamped to [1, 8]. A 100 px radius gives 8, so a 4000x3000 image
                        // shrinks to 500x375 and is blurred with radius 12.
                        val scaleFactor = MathUtils2.clamp(maxRadius / 8f, 1f, 8f)
                        val downscaledWidth = (workingCopy.width / scaleFactor).toInt().coerceAtLeast(1)
                        val downscaledHeight = (workingCopy.height / scaleFactor).toInt().coerceAtLeast(1)
                        // Scaling happens only when both dimensions shrink; otherwise the working
                        // copy is read directly, and the identity check below keeps it from being
                        // recycled here.
                        val resource = if (downscaledWidth < workingCopy.width && downscaledHeight < workingCopy.height) {
                            Bitmap.createScaledBitmap(workingCopy, downscaledWidth, downscaledHeight, true)
                        } else {
                            workingCopy
                        }

                        val scaledRadius = (maxRadius / scaleFactor).toInt().coerceAtLeast(1)
                        val smallW = resource.width
                        val smallH = resource.height
                        val pixels = IntArray(smallW * smallH)
                        resource.getPixels(pixels, 0, resource.width, 0, 0, resource.width, resource.height)
                        if (scaledRadius >= 1 && smallW >= 1 && smallH >= 1 && pixels.size.toLong() >= smallW.toLong() * smallH) {
                            val inputBuf = IntArray(pixels.size)
                            // Three rounds of box blur, each a horizontal pass into inputBuf
                            // followed by a vertical pass back into pixels, approximate a Gaussian
                            // blur and leave the result in pixels.
                            repeat(3) {
                                GraphicsHelpers.boxBlurPixels(pixels, inputBuf, smallW, smallH, scaledRadius, horizontal = true)
                                GraphicsHelpers.boxBlurPixels(inputBuf, pixels, smallW, smallH, scaledRadius, horizontal = false)
                            }
                        }
                        val result = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.ARGB_8888)
                        result.setPixels(pixels, 0, resource.width, 0, 0, resource.width, resource.height)
                        if (resource !== workingCopy) recycleBitmap(resource)

                        // The blurred small bitmap is scaled back to the working copy's size, so
                        // the background keeps the original dimensions.
                        val rescaled = if (result.width == workingCopy.width && result.height == workingCopy.height) {
                            result
                        } else {
                            Bitmap.createScaledBitmap(result, workingCopy.width, workingCopy.height, true)
                                .also { recycleBitmap(result) }
                        }
                        if (workingCopy !== original) recycleBitmap(workingCopy)
                        rescaled
                    }
                blurred
            }

        val compositedWidth = adjusted.width
        val compositedHeight = adjusted.height
        val composite = Bitmap.createBitmap(compositedWidth, compositedHeight, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(composite)
        canvas.drawBitmap(adjusted, 0f, 0f, null)
        if (adjusted !== original) recycleBitmap(adjusted)

        // The cutout is stretched to the background's size when they differ, so both layers align
        // at the origin.
        val cutoutScaled = if (cutout.width == compositedWidth && cutout.height == compositedHeight) {
            cutout
        } else {
            Bitmap.createScaledBitmap(cutout, compositedWidth, compositedHeight, true)
        }

        canvas.drawBitmap(cutoutScaled, 0f, 0f, null)
        if (cutoutScaled !== cutout) recycleBitmap(cutoutScaled)
        return composite
    }

    val bitmap = cutout
    val kk = fill
    // With no fill the cutout object itself is returned, not a copy.
    if (kk is FillStyle.None) {
        return bitmap
    }
    val bitmap2 = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas2 = android.graphics.Canvas(bitmap2)
    if (kk is FillStyle.Solid) {
        canvas2.drawColor(kk.color)
    } else if (kk is FillStyle.Gradient) {
        val gradient = kk.gradient
        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)
        // The gradient runs from the bottom-right corner in startColor to the top-left corner in
        // endColor, with CLAMP holding the end colors beyond that line.
        paint2.setShader(
            LinearGradient(
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                0f,
                0f,
                gradient.startColor,
                gradient.endColor,
                Shader.TileMode.CLAMP,
            ),
        )
        canvas2.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paint2)
    } else if (kk is FillStyle.None) {
        // handled above
    } else {
        throw NoWhenBranchMatchedException()
    }
    // The cutout is drawn last, so it sits above the solid or gradient fill.
    canvas2.drawBitmap(bitmap, 0f, 0f, null)
    return bitmap2
}
