package com.daltarel.freepik.features.ctv.presentation.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.slider.RangeSlider

/**
 * Trim timeline of a video: a strip of frames under a two-thumb range, in milliseconds. The range
 * is kept between [minRangeDurationMs] and [maxRangeDurationMs] long; moving one thumb past the
 * maximum drags the other along.
 */
class VideoTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var minRangeDurationMs: Long = 0L
    var maxRangeDurationMs: Long = Long.MAX_VALUE

    /** The longest range that may be selected. */
    val maxRangeDuration: Long get() = maxRangeDurationMs

    private val frames = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val range = RangeSlider(context)
    private var onRangeChanged: ((Long, Long) -> Unit)? = null
    private var onDragEnd: ((Long) -> Unit)? = null

    init {
        addView(frames, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(range, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        range.valueFrom = 0f
        range.valueTo = 1f
        range.values = listOf(0f, 1f)
        range.addOnChangeListener { slider, _, fromUser ->
            if (fromUser) keepWithinLimits(slider)
            onRangeChanged?.invoke(slider.values[0].toLong(), slider.values[1].toLong())
        }
        range.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {}

            override fun onStopTrackingTouch(slider: RangeSlider) {
                // The playhead goes to the start of the range that was just set.
                onDragEnd?.invoke(slider.values[0].toLong())
            }
        })
    }

    fun setOnRangeChanged(listener: (start: Long, end: Long) -> Unit) {
        onRangeChanged = listener
    }

    fun setOnDragEnd(listener: (position: Long) -> Unit) {
        onDragEnd = listener
    }

    /** The whole video length; the range keeps its place within it. */
    fun setVideoDuration(durationMs: Long) {
        val end = durationMs.coerceAtLeast(1L).toFloat()
        val values = range.values.map { it.coerceAtMost(end) }
        range.valueTo = end
        range.values = values
    }

    /** Selects the first [windowMs] of the video. */
    fun setTrimWindow(windowMs: Long) {
        range.values = listOf(0f, windowMs.toFloat().coerceIn(0f, range.valueTo))
    }

    /** Shows [bitmaps] side by side under the range, each taking an equal share of the width. */
    fun setFrames(bitmaps: List<Bitmap>) {
        frames.removeAllViews()
        bitmaps.forEach { bitmap ->
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageBitmap(bitmap)
            }
            frames.addView(image, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    private fun keepWithinLimits(slider: RangeSlider) {
        var start = slider.values[0]
        var end = slider.values[1]
        val min = minRangeDurationMs.toFloat()
        val max = maxRangeDurationMs.toFloat()
        if (end - start > max) {
            // The thumb that moved keeps its place; the other follows it.
            if (slider.activeThumbIndex == 0) end = start + max else start = end - max
        } else if (end - start < min) {
            if (slider.activeThumbIndex == 0) start = (end - min).coerceAtLeast(slider.valueFrom)
            else end = (start + min).coerceAtMost(slider.valueTo)
        }
        if (start != slider.values[0] || end != slider.values[1]) slider.values = listOf(start, end)
    }
}
