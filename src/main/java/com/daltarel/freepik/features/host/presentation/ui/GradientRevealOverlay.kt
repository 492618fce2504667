/*
 * Covers the view with the page surface color except for a transparent circle around centerX,
 * centerY whose radius is revealProgress, edged by a soft radial fade about 120 dp wide.
 * onSizeChanged puts the center in the middle of the view and sets maxRadius so that a
 * revealProgress equal to it leaves no covered pixel. onDraw builds a new gradient on each pass
 * from the current fields, but setting them does not redraw, so callers must invalidate the view.
 */
package com.daltarel.freepik.features.host.presentation.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.daltarel.freepik.R
import kotlin.math.hypot

class GradientRevealOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        // Ancho de la zona de transición suave (en dp)
        private const val FADE_DP = 120f
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fade width in whole pixels, truncated; at density 2.0 it is 240.
     */
    private val fadeWidth = (FADE_DP * resources.displayMetrics.density).toInt()
    private val overlayColor = context.getColor(R.color.mc_surface_page)

    /** Progreso de revelación (0 = nada revelado, maxRadius = todo revelado). */
    var revealProgress = 0f
    var centerX = 0f
    var centerY = 0f
    var maxRadius = 0f

    override fun onDraw(canvas: Canvas) {
        // Nothing revealed yet, so a plain solid fill with no gradient.
        if (revealProgress <= 0f) {
            canvas.drawColor(overlayColor)
            return
        }

        val outerRadius = revealProgress + fadeWidth.toFloat()
        if (outerRadius <= 0f) {
            canvas.drawColor(overlayColor)
            return
        }

        // Gradiente radial que transiciona de transparente a overlayColor
        val fraction0 = 0f
        // Stops are fractions of outerRadius, e.g. progress 200 and fade 240 give outer 440, fully
        // clear up to 200/440 ≈ 0.45 and solid from 404/440 ≈ 0.92; CLAMP keeps it solid past the
        // edge.
        val fraction1 = revealProgress / outerRadius
        val fraction2 = (revealProgress + fadeWidth * 0.85f) / outerRadius
        val fraction3 = 1f

        val shader = RadialGradient(
            centerX, centerY, outerRadius,
            intArrayOf(
                Color.TRANSPARENT,      // dentro del círculo revelado
                Color.TRANSPARENT,      // borde interno
                overlayColor,           // empieza a aparecer el overlay
                overlayColor            // overlay sólido
            ),
            floatArrayOf(fraction0, fraction1, fraction2, fraction3),
            Shader.TileMode.CLAMP
        )

        paint.shader = shader
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.shader = null
        paint.color = overlayColor
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // For a 1080x1920 view the center is (540, 960) and the corner distance is about 1101, so
        // maxRadius is that plus the fade and the fade itself clears the corners too.
        maxRadius = hypot(centerX, centerY) + fadeWidth
    }
}
