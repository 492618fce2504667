/*
 * Animates 110 coloured dots circling the view centre, each at its own speed, with a radius that
 * swells and shrinks in waves. A Choreographer frame callback advances every particle by the
 * elapsed time and reposts itself, and onDraw turns the particle state into dot positions. Attach
 * and visibility changes start the loop with a reset clock, and detach or hiding stops it. The
 * palette and dot size are fixed at construction from the night-mode flag.
 */
package com.daltarel.freepik.core.platform.views

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.View
import kotlin.random.Random

/**
 * Loader visual com partículas orbitando o centro, animado via [Choreographer].
 * O raio da órbita acompanha o menor lado disponível.
 */
class OrbitalLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Choreographer.FrameCallback {

    /**
     * angle is in radians around the centre, phase drives the radius wave, and speed is the
     * radians added per nominal frame.
     */
    private class Particle(
        var angle: Double,
        var phase: Double,
        val speed: Double,
        val colorIndex: Int
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var lastFrameTimeNanos: Long = 0L
    private val isNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    private val colors = if (isNightMode) NIGHT_COLORS else DAY_COLORS
    private val dotSize = if (isNightMode) 1.1f else 1.3f

    /**
     * Angles start evenly spaced, and a random 0.8–1.2 factor on speed makes the particles drift
     * apart. colorIndex cycles 0..4, so three of every five dots get the first colour, which both
     * palettes repeat three times.
     */
    private val particles = Array(110) { i ->
        val rnd = Random
        Particle(
            angle = i * 0.057119866428905326, // 2π / 110
            phase = rnd.nextDouble() * 2.0 * Math.PI,
            speed = (rnd.nextDouble() * 0.4 + 0.8) * 0.02303834612632515, // 1.32° em radianos
            colorIndex = i % colors.size
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Removing before posting keeps a repeated attach from registering the callback twice;
        // resetting the timestamp makes the next frame count as exactly one frame.
        if (isAttachedToWindow && visibility == VISIBLE) {
            val choreographer = Choreographer.getInstance()
            choreographer.removeFrameCallback(this)
            lastFrameTimeNanos = 0L
            choreographer.postFrameCallback(this)
        }
    }

    override fun onDetachedFromWindow() {
        Choreographer.getInstance().removeFrameCallback(this)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // changedView may be an ancestor, so this view's own visibility is checked again before
        // restarting.
        if (visibility == VISIBLE) {
            if (isAttachedToWindow && this.visibility == VISIBLE) {
                val choreographer = Choreographer.getInstance()
                choreographer.removeFrameCallback(this)
                lastFrameTimeNanos = 0L
                choreographer.postFrameCallback(this)
            }
        } else {
            Choreographer.getInstance().removeFrameCallback(this)
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        // After a reset there is no previous time, so one frame of 16_666_667 ns is assumed
        // instead of measuring from zero.
        val previous = if (lastFrameTimeNanos == 0L) frameTimeNanos - 16_666_667 else lastFrameTimeNanos
        lastFrameTimeNanos = frameTimeNanos

        // Example: a gap of 33_333_334 ns gives 2.0, so particles move twice a frame's step. The
        // cap at 5 limits the jump after a long stall.
        val dtFrames = (frameTimeNanos - previous) / 16_666_667.0
        val clampedDt = if (dtFrames > 5.0) 5.0 else dtFrames

        particles.forEach { particle ->
            particle.angle += particle.speed * clampedDt
            particle.phase += 0.01 * clampedDt
        }
        invalidate()
        // Reposting each frame keeps the loop running until detach or a visibility change removes
        // it.
        Choreographer.getInstance().postFrameCallback(this)
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return

        val cx = width / 2f
        val cy = height / 2f
        // Example: a smallest side of 280 gives maxOrbit 90; wave lies in [-1, 1], so the orbit
        // ranges from 64.8 to 115.2px.
        val maxOrbit = size * 0.32142857f
        val dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dotSize, resources.displayMetrics) / 2f

        particles.forEach { p ->
            val wave = kotlin.math.sin(p.angle * 3.0) * kotlin.math.sin(p.phase)
            val orbit = (wave * maxOrbit * 0.28 + maxOrbit).toFloat()
            val x = kotlin.math.cos(p.angle).toFloat() * orbit + cx
            val y = orbit * kotlin.math.sin(p.angle).toFloat() + cy
            val color = colors[p.colorIndex]
            paint.color = color
            // Alpha is set after the colour because assigning color also replaces the alpha.
            paint.alpha = 216
            canvas.drawCircle(x, y, dotRadius, paint)
        }
    }

    companion object {
        private val NIGHT_COLORS = intArrayOf(
            0xFFEF68AC.toInt(), 0xFFEF68AC.toInt(), 0xFFEF68AC.toInt(),
            0xFF6F8BF7.toInt(), 0xFFFFFFFF.toInt()
        )

        private val DAY_COLORS = intArrayOf(
            0xFFEF68AC.toInt(), 0xFFEF68AC.toInt(), 0xFFEF68AC.toInt(),
            0xFF6F8BF7.toInt(), 0xFF000000.toInt()
        )
    }
}
