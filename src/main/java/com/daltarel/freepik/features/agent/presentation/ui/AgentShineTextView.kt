/*
 * Animates a light band sweeping back and forth across the text by moving a horizontal gradient
 * shader on the text paint. onSizeChanged builds the gradient to fit the view's width and puts it
 * on the paint. While the view is attached, an endless reversing animator writes shineOffset and
 * invalidates. onDraw then shifts the shader by shineOffset times the width before the text is
 * drawn. The animator exists only between attach and detach.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import com.daltarel.freepik.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils

/**
 * [AgentShineTextView] paints an animating/sweeping shiny gradient overlay across text.
 */
class AgentShineTextView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs, 0) {

    private var shineAnimator: ValueAnimator? = null
    private var shineOffset = 0f
    private var gradient: LinearGradient? = null
    private val baseColor = context.getColor(R.color.mc_text_foreground_3)
    /**
     * Alpha 140 of 255 gives the band's edges a softer version of the base color.
     */
    private val fadedColor = ColorUtils.setAlphaComponent(baseColor, 140)
    private val shineColor = context.getColor(R.color.mc_text_foreground_1)
    private val shaderMatrix = Matrix()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling first keeps a repeated attach from leaving two animators invalidating the
        // view.
        shineAnimator?.cancel()
        // The offset is a fraction of the width. At -1 or 1 the gradient shifts a whole width
        // aside, so CLAMP fills the text with baseColor and the band sits just off screen.
        shineAnimator = ValueAnimator.ofFloat(-1f, 1f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                shineOffset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        shineAnimator?.cancel()
        shineAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val currentGradient = gradient
        if (currentGradient != null) {
            // For a width of 200 and an offset of 0.5, the shift is 100, so the band's 0.5 stop
            // lands at x = 200, the right edge.
            shaderMatrix.setTranslate(shineOffset * width, 0f)
            currentGradient.setLocalMatrix(shaderMatrix)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = this.width.toFloat()
        // Until the view has a width, gradient stays null and onDraw leaves the paint unchanged.
        if (width <= 0f) return

        // Shine band centered in the text width
        gradient =
            LinearGradient(
                0f,
                0f,
                width,
                0f,
                intArrayOf(
                    baseColor,
                    baseColor,
                    fadedColor,
                    shineColor,
                    fadedColor,
                    baseColor,
                    baseColor,
                ),
                floatArrayOf(0f, 0.25f, 0.4f, 0.5f, 0.6f, 0.75f, 1f),
                Shader.TileMode.CLAMP,
            )
        // Because the shader is set on the text paint, super.onDraw fills the glyphs with the
        // gradient.
        paint.shader = gradient
        invalidate()
    }
}
