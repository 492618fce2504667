package com.daltarel.freepik.features.tti.presentation.model

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.daltarel.freepik.R

/**
 * A thin glowing line drawn along the top edge of the view. [startGlow] fades it in and out once;
 * [glowProgress] (0..1) is the current strength.
 */
class TopBorderGlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null

    var glowProgress = 0f
        set(value) {
            field = value
            invalidate()
        }

    val isGlowing: Boolean get() = animator?.isRunning == true

    fun startGlow(durationMs: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f, 0f).apply {
            duration = durationMs
            addUpdateListener { glowProgress = it.animatedValue as Float }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val color = ContextCompat.getColor(context, R.color.mc_brand_blue_mid)
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, intArrayOf(0, color, 0), null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        if (glowProgress <= 0f) return
        paint.alpha = (glowProgress * 255).toInt()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat().coerceAtMost(4f * resources.displayMetrics.density), paint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
