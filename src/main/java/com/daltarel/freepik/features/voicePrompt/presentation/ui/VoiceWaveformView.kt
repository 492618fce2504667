/*
 * Draws a scrolling waveform of recent amplitudes. addSample clamps each value to 0..1, appends it
 * and drops the oldest samples beyond what fits the current width. onDraw then draws the samples
 * left to right as vertically centred round-capped lines and fills the rest of the width with a
 * dashed baseline. samples is public and is cleared directly by VoicePromptBarView.
 */
package com.daltarel.freepik.features.voicePrompt.presentation.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.daltarel.freepik.R
import java.util.ArrayDeque

class VoiceWaveformView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    val samples = ArrayDeque<Float>()
    private val density: Float = resources.displayMetrics.density
    val barWidth: Float = 2f * density
    val barSpacing: Float = 2.5f * density
    /**
     * Used as the stroke width. With round caps, a zero-amplitude sample draws as a dot of this
     * diameter.
     */
    val minHeight: Float = barWidth  // minimum = dot size

    val barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.mc_text_foreground_1)
        strokeWidth = minHeight
        strokeCap = Paint.Cap.ROUND
    }

    val baselinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.mc_text_foreground_3)
        alpha = 110
        strokeWidth = minHeight
        strokeCap = Paint.Cap.ROUND
        // Gives dashes as long as a dot, separated by gaps of twice the bar spacing.
        pathEffect = DashPathEffect(floatArrayOf(minHeight, barSpacing * 2), 0f)
    }

    fun addSample(amplitude: Float) {
        val clamped = amplitude.coerceIn(0f, 1f)
        samples.addLast(clamped)

        // At density 2 each slot is 9 px, so a width of 300 keeps 33 bars. Before layout the width
        // is 0, so the count is raised to 1 and only the newest sample is kept.
        val maxBars = (width / (barWidth + barSpacing)).toInt().coerceAtLeast(1)
        while (samples.size > maxBars) {
            samples.removeFirst()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        var cx = barWidth / 2f

        for (amp in samples) {
            // At amplitude 1 the line is height minus minHeight long, and each round cap adds
            // minHeight/2, so the bar spans the full height.
            val barHalf = (height - minHeight) * amp / 2f
            canvas.drawLine(cx, cy - barHalf, cx, cy + barHalf, barPaint)
            cx += barSpacing + barWidth
        }

        // Dashed baseline after the last bar
        if (cx < width) {
            // The baseline starts where the next bar would go and runs to the right edge.
            canvas.drawLine(cx, cy, width.toFloat(), cy, baselinePaint)
        }
    }
}
