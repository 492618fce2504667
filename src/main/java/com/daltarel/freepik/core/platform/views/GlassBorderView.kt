package com.daltarel.freepik.core.platform.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Thin translucent border drawn around a button, with rounded corners. The radius is set in pixels
 * once the width is known (half the width gives fully rounded short edges).
 */
class GlassBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var cornerRadiusPx = 0f
    private val strokePx = resources.displayMetrics.density
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokePx
        color = Color.argb(64, 255, 255, 255)
    }

    fun setCornerRadiusPx(radius: Float) {
        cornerRadiusPx = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the rect, so it is inset by half its width to stay inside.
        val half = strokePx / 2f
        rect.set(half, half, width - half, height - half)
        canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, paint)
    }
}
