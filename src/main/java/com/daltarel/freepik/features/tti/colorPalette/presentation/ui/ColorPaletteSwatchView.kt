/*
 * Draws a horizontal bar of colored stripes, each as wide as its share of the total weight,
 * clipped to a rounded rectangle. setColors turns hex strings into stripes, onSizeChanged stores
 * the bounds and rebuilds the clip path, and onDraw lays the stripes out left to right. Bounds
 * stay empty until the first layout, so the clip path set by setCornerRadius before then is empty
 * too.
 */
package com.daltarel.freepik.features.tti.colorPalette.presentation.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.daltarel.freepik.R

class ColorPaletteSwatchView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val clipPath = Path()
    private val bounds = RectF()
    private var cornerRadius: Float =
        resources.getDimension(R.dimen.corner_radius_xs)

    private var stripes: List<Stripe> = emptyList()

    data class Stripe(
        val color: Int,
        val weight: Float
    )

    fun setColors(colors: List<Pair<String, Float>>) {
        // Entries whose hex cannot be parsed are dropped, and a missing leading # is added, so
        // "FF0000" and "#FF0000" give the same color.
        stripes = colors.mapNotNull { (hex, weight) ->
            val colorInt = runCatching {
                val cleanHex = hex.trim().let { if (it.startsWith("#")) it else "#$it" }
                Color.parseColor(cleanHex)
            }.getOrNull() ?: return@mapNotNull null

            // Zero, negative or NaN weights become 1, so such an entry still gets a stripe and the
            // total weight stays positive.
            Stripe(
                color = colorInt,
                weight = if (weight > 0f) weight else 1f
            )
        }
        invalidate()
    }

    fun setCornerRadius(radiusPx: Float) {
        cornerRadius = radiusPx
        // The path is rebuilt from the current bounds, because onSizeChanged only runs again when
        // the view's size changes.
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(
            bounds,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stripes.isEmpty() || bounds.width() <= 0f) return

        val saveId = canvas.save()
        canvas.clipPath(clipPath)

        var leftEdge = 0f
        // With weights 1, 1 and 2 the total is 4, so on a 200 px wide view the stripes are 50, 50
        // and 100 px.
        val totalWeight = stripes.sumOf { it.weight.toDouble() }.toFloat()

        stripes.forEachIndexed { index, stripe ->
            val fraction = stripe.weight / totalWeight
            val width = bounds.width() * fraction
            // The last stripe always reaches the right edge to avoid rounding gaps
            val rightEdge =
                if (index == stripes.lastIndex) bounds.right
                else leftEdge + width

            fillPaint.color = stripe.color
            canvas.drawRect(
                leftEdge,
                bounds.top,
                rightEdge,
                bounds.bottom,
                fillPaint
            )

            leftEdge = rightEdge
        }

        // Restoring the save removes the rounded clip, so anything drawn after onDraw is not
        // clipped.
        canvas.restoreToCount(saveId)
    }
}
