package com.daltarel.freepik.features.agent.presentation.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.daltarel.freepik.R

/**
 * Draws amplitude samples as rounded vertical bars from left to right, followed by a
 * dotted line across the remaining width.
 */
class AgentWaveformView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.mc_text_foreground_1)
        strokeCap = Paint.Cap.ROUND
    }

    private val density = resources.displayMetrics.density
    /**
     * Sizes are in dp. At density 2, bars are 4px wide with 5px gaps, so each bar takes 9px.
     */
    private val barWidth = 2f * density
    private val barGap = 2.5f * density

    init {
        barPaint.strokeWidth = barWidth
    }

    // Dotted line for the part of the strip not covered by bars.
    private val dashedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.mc_text_foreground_3)
        alpha = 110
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
        // Dashes are one bar wide with gaps of twice barGap. With round caps, each dash reads as a
        // dot.
        pathEffect = DashPathEffect(floatArrayOf(barWidth, barGap * 2), 0f)
    }

    // Amplitude samples (0 = silent, 1 = full height), one bar each.
    val samples = ArrayDeque<Float>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // Starts half a stroke in, so the first bar's left edge sits at x = 0.
        var x = barWidth / 2f
        for (amplitude in samples) {
            // Grows from a dot of the stroke width at silence to the full view height.
            val halfHeight = ((height - barWidth) * amplitude + barWidth) / 2f
            canvas.drawLine(x, centerY - halfHeight, x, centerY + halfHeight, barPaint)
            x += barWidth + barGap
        }
        // The dotted line is drawn only when the bars end before the right edge.
        if (x < width) {
            // Draw a dotted line for the unused, empty portion of the strip
            canvas.drawLine(x, centerY, width.toFloat(), centerY, dashedPaint)
        }
    }
}
