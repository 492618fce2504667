/*
 * Draws a list of amplitudes as a row of rounded vertical bars centred on the view's horizontal
 * midline, colouring the bars before the playback position with a separate paint. Setting the
 * amplitudes, the progress or the progress colour stores the value and calls invalidate(), and
 * onDraw reads that state on the next pass. onDraw fits as many bars as the width allows and fills
 * each bar with the peak of its slice of samples.
 */
package com.daltarel.freepik.features.voices.presentation.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.daltarel.freepik.R
import unnamed.DimensionUtils

/**
 * Vista de onda de audio con amplitudes mostrada en forma de barras verticales
 * redondeadas. Muestra un indicador de progreso (cambio de color).
 */
class WaveformView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet, 0) {

    // Amplitudes de la onda
    private var _amplitudes: List<Float> = emptyList()
    var amplitudes: List<Float>
        get() = _amplitudes
        set(value) {
            _amplitudes = value
            invalidate()
        }

    // Progreso 0f..1f
    private var _progress: Float = 0f
    var progress: Float
        get() = _progress
        set(value) {
            val c = value.coerceIn(0f, 1f)
            // Values are clamped to 0..1, and a value equal to the current one returns without
            // invalidating, so repeated position updates cause no extra redraws.
            if (c == _progress) return
            _progress = c
            invalidate()
        }

    private val barWidth = DimensionUtils.dp(2).toFloat()
    private val barSpacing = DimensionUtils.dp(2).toFloat()
    private val minBarHeight = DimensionUtils.dp(2).toFloat()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.mc_text_foreground_3)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.mc_brand_blue_mid)
    }

    /**
     * Cambia el color de la parte reproducida de la onda.
     *
     * @param color Color a usar para el progreso.
     */
    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val data = _amplitudes
        if (data.isEmpty() || width == 0 || height == 0) return

        val barUnit = barSpacing + barWidth
        val bars = (width / barUnit).toInt().coerceAtLeast(1)
        val centerY = height / 2f
        val chartHeight = height.toFloat()
        val progressX = width * _progress

        for (i in 0 until bars) {
            // Bar i covers samples [i*size/bars, (i+1)*size/bars), computed in Long so the product
            // cannot overflow Int; for example, 10 samples over 25 bars give [0,0), [0,0), [0,1),
            // [1,1), so empty slices use the sample at their start and samples repeat.
            val sourceStart = ((i.toLong() * data.size) / bars).toInt()
            val sourceEnd = (((i + 1).toLong() * data.size) / bars).toInt().coerceAtMost(data.size)
            val amp = if (sourceEnd <= sourceStart) {
                val idx = sourceStart.coerceAtMost(data.lastIndex)
                data.getOrElse(idx) { 0f }
            } else {
                var maxAmp = 0f
                for (j in sourceStart until sourceEnd) {
                    maxAmp = maxOf(maxAmp, data[j])
                }
                maxAmp.coerceIn(0f, 1f)
            }

            val barHeight = maxOf(chartHeight * amp, minBarHeight)
            val left = i * barUnit
            val right = left + barWidth
            val top = centerY - (barHeight / 2f)
            val bottom = centerY + (barHeight / 2f)

            // A bar takes the progress paint when its centre is at or before width*progress; with
            // width 100 and progress 0.5, a bar at left 48 and width 2 has its centre at 49, which
            // is ≤ 50.
            val paint = if (left + (barWidth / 2f) <= progressX) progressPaint else trackPaint
            canvas.drawRoundRect(left, top, right, bottom, barWidth / 2f, barWidth / 2f, paint)
        }
    }
}
