/*
 * Paints a white radial glow on an oversized square that rotates about the view's centre and
 * pulses in opacity, clipped to the corner radius of the nearest enclosing MaterialCardView. Two
 * infinite ValueAnimators write rotation and alpha and invalidate each frame, and onDraw only
 * reads those fields. Setting loading swaps in brighter, wider gradient stops and faster
 * durations. The animators run only while the view is attached and shown.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.google.android.material.card.MaterialCardView

class MotionTransferGlowView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val bounds = RectF()

    /**
     * Changing it rebuilds the shader and restarts both animators with the new durations; an
     * unchanged value returns early, so a running cycle isn't reset.
     */
    var loading = false
        set(value) {
            if (field == value) return
            field = value
            updateShader()
            startAnimations()
        }
    /**
     * Matches the first pulse keyframe, so the glow starts at its resting opacity.
     */
    private var alpha = pulseKeyframes.first()
    private var rotation = 0f

    private var rotationAnimator: ValueAnimator? = null
    private var pulseAnimator: ValueAnimator? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // The gradient depends on the size, so a loading value set before layout takes effect
        // here.
        updateShader()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown also checks ancestors and attachment, so hiding a parent stops the animators
        // too.
        if (isShown) startAnimations() else stopAnimations()
    }

    override fun onDraw(canvas: Canvas) {
        if (width == 0 || height == 0) return
        // Clip to the corner radius of the nearest enclosing card.
        val cardView = generateSequence(parent as? View) { it.parent as? View }
            .filterIsInstance<MaterialCardView>()
            .firstOrNull()
        val radius = cardView?.radius ?: 0f
        path.rewind()
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        canvas.rotate(rotation, width / 2f, height / 2f)
        // Pulse values from 0.45 to 1.0 become alphas 114 to 255, which scale the whole gradient.
        paint.alpha = (alpha * 255).toInt()
        // The side is twice the longer edge: 300×200 gives 600, with left −150 and top −200, so
        // the square stays centred and covers the view at any angle.
        val diameter = maxOf(width, height) * 2f
        val left = width / 2f - diameter / 2f
        val top = height / 2f - diameter / 2f
        canvas.drawRect(left, top, left + diameter, top + diameter, paint)
        canvas.restore()
    }

    private fun updateShader() {
        if (width == 0 || height == 0) return
        val stops = if (loading) loadingStops else idleStops
        val diameter = maxOf(width, height) * 2f
        // Gradient centre sits towards the top-left of the rotating square.
        val centerX = width / 2f - diameter / 2f + diameter * 0.3f
        val centerY = height / 2f - diameter / 2f + diameter * 0.3f
        paint.shader = RadialGradient(
            centerX, centerY, diameter * 0.6f,
            stops.map { it.first }.toIntArray(), stops.map { it.second }.toFloatArray(),
            Shader.TileMode.CLAMP,
        )
    }

    private fun startAnimations() {
        // Cancelling first means a restart never leaves two animators writing the same fields.
        stopAnimations()
        if (!isShown) return
        val rotateDuration = if (loading) 2400L else 10000L
        val pulseDuration = if (loading) 1600L else 7300L
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = rotateDuration
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                rotation = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        // The keyframes are spread evenly over the duration, and the list starts and ends at 0.60,
        // so each repeat joins without a jump.
        pulseAnimator = ValueAnimator.ofFloat(*pulseKeyframes).apply {
            duration = pulseDuration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                alpha = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun stopAnimations() {
        rotationAnimator?.cancel()
        pulseAnimator?.cancel()
        rotationAnimator = null
        pulseAnimator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
    }

    override fun onDetachedFromWindow() {
        stopAnimations()
        super.onDetachedFromWindow()
    }

    companion object {
        private val pulseKeyframes = floatArrayOf(0.60f, 1.0f, 0.45f, 0.90f, 0.55f, 0.95f, 0.50f, 0.60f)

        private val idleStops = listOf(
            GlowColor.toArgb(0.22f) to 0.0f,
            GlowColor.toArgb(0.12f) to 0.18f,
            GlowColor.toArgb(0.05f) to 0.36f,
            Color.TRANSPARENT to 0.55f,
        )

        private val loadingStops = listOf(
            GlowColor.toArgb(0.34f) to 0.0f,
            GlowColor.toArgb(0.18f) to 0.22f,
            GlowColor.toArgb(0.07f) to 0.40f,
            Color.TRANSPARENT to 0.60f,
        )
    }

    object GlowColor {
        /**
         * For example, 0.22 gives alpha 56 (0.22 × 255, truncated).
         */
        fun toArgb(alpha: Float): Int = Color.argb((alpha * 0xFF).toInt(), 0xFF, 0xFF, 0xFF)
    }

}
