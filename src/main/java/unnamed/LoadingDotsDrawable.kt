/*
 * Draws three dots that bounce in turn. An endless 1.1 s linear ValueAnimator writes its value
 * into progress and triggers each redraw. Visibility changes start and stop the animation, and
 * stopping returns the dots to rest. The colour comes from the tint list for the current state, or
 * else from the paint's own colour.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import kotlin.math.sin

internal class LoadingDotsDrawable(density: Float) : Drawable(), Animatable {

  /**
   * The intrinsic size is a 24 dp square, and the dots are drawn around the centre of whatever
   * bounds are set.
   */
  private val size: Int = (24f * density).toInt()
  private val dotRadius = 2.6f * density
  private val dotSpacing = 7.5f * density
  private val dotMaxOffset = density * 6f

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  private var progress: Float = 0f

  private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
    duration = 1100L
    repeatCount = ValueAnimator.INFINITE
    interpolator = LinearInterpolator()
    addUpdateListener {
      progress = it.animatedValue as Float
      invalidateSelf()
    }
  }

  private var tintList: ColorStateList? = null

  override fun getIntrinsicWidth(): Int = size

  override fun getIntrinsicHeight(): Int = size

  override fun draw(canvas: Canvas) {
    paint.color = tintList?.getColorForState(state, tintList?.defaultColor ?: paint.color)
      ?: paint.color

    val bounds = this.bounds
    val centerX = bounds.exactCenterX()
    val centerY = bounds.exactCenterY()

    // The resting line sits half the bounce below centre, so the dots span centre ±
    // dotMaxOffset/2.
    val baseY = centerY + dotMaxOffset / 2f

    for (i in 0 until 3) {
      val cx = centerX + (i - 1) * dotSpacing
      // Each dot lags the previous one and only bounces during the first 45% of its cycle.
      val phase = (progress - i * 0.16f) % 1f
      // Kotlin's % keeps the sign. For dot 2 at progress 0.1 the phase is -0.22, which is lifted
      // to 0.78; that is past 0.45, so the dot rests.
      val normalizedPhase = if (phase < 0f) phase + 1f else phase

      val bounceHeight = if (normalizedPhase < 0.45f) {
        // This is half a sine arc, so the height peaks at dotMaxOffset when the phase is 0.225.
        dotMaxOffset * sin(Math.PI * normalizedPhase / 0.45f).toFloat()
      } else {
        0f
      }

      val cy = baseY - bounceHeight
      canvas.drawCircle(cx, cy, dotRadius, paint)
    }
  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
    invalidateSelf()
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
    invalidateSelf()
  }

  @Suppress("DeprecatedCallableAddReplaceWith")
  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun setTintList(tint: ColorStateList?) {
    tintList = tint
    invalidateSelf()
  }

  override fun isStateful(): Boolean = tintList?.isStateful == true

  override fun onStateChange(newState: IntArray): Boolean {
    invalidateSelf()
    return tintList?.isStateful == true
  }

  override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
    val changed = super.setVisible(visible, restart)
    if (visible) {
      start()
    } else {
      stop()
    }
    return changed
  }

  override fun start() {
    // The check stops a running cycle from restarting when setVisible(true) is called again.
    if (!animator.isStarted) {
      animator.start()
    }
  }

  override fun stop() {
    animator.cancel()
    progress = 0f
    invalidateSelf()
  }

  override fun isRunning(): Boolean = animator.isRunning
}
