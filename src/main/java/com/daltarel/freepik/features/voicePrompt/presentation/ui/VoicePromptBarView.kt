/*
 * A FrameLayout that records voice while morphing from the mic button's bounds into a full-size
 * pill. startRecording starts the VoiceRecorder, stores the anchor's rectangle and posts a ticker
 * that feeds amplitudes to the waveform and refreshes the timer about every 100 ms. It then
 * animates progress to 1. Each progress value passes through updateBounds, which interpolates
 * currentBounds from anchorBounds to endBounds and fades the content, and dispatchDraw then paints
 * the pill, clips the children to it and fades the mic icon. Cancel and confirm both collapse
 * progress to 0, and confirm also hands the recorder's output file to onConfirm.
 */
package com.daltarel.freepik.features.voicePrompt.presentation.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView
import java.io.File
import java.util.Locale
import kotlin.math.abs
import unnamed.BindingFailures
import unnamed.VoicePromptBarBinding
import unnamed.VoiceRecorder
import unnamed.ViewLookup

class VoicePromptBarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Integer division truncates to whole seconds, and minutes are not wrapped into hours. For
         * example, 65_432 ms gives total 65, m 1, s 5 and "1:05", while 3_600_000 ms gives
         * "60:00".
         */
        fun formatDuration(ms: Long): String {
            val total = ms / 1000
            val m = total / 60
            val s = total % 60
            return String.format(Locale.getDefault(), "%d:%02d", m, s)
        }
    }

    val binding: VoicePromptBarBinding

    val recorder = VoiceRecorder()

    // progress 0→1 (0 = idle icon, 1 = fully expanded bar)
    var progress: Float = 0f

    /**
     * Holds the animation in flight. It is cancelled before a new one starts, so two animators
     * never write progress at once.
     */
    var animator: ValueAnimator? = null

    // Recording start time
    var startTime: Long = 0L

    val density: Float = resources.displayMetrics.density
    val strokeWidth: Float = 1f * density  // 1 dp

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.mc_input_bg)
    }
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@VoicePromptBarView.strokeWidth
        color = context.getColor(R.color.mc_outline_border)
    }

    /**
     * mutate() gives this view its own drawable state, so the tint here and the alpha set in
     * dispatchDraw do not leak to other users of the same resource.
     */
    val micIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_mic)?.mutate()?.apply {
        setTint(context.getColor(R.color.mc_text_foreground_2))
    }

    val anchorBounds = RectF()  // mic button position  (local coords)
    val endBounds = RectF()     // full view bounds     (local coords)
    /**
     * Holds the rectangle actually drawn. It stays empty until updateBounds runs with a nonzero
     * anchor or size, and while empty dispatchDraw draws nothing at all.
     */
    val currentBounds = RectF()
    val clipPath = Path()

    // Runnable that ticks the waveform + timer while recording
    val ticker = object : Runnable {
        override fun run() {
            // Once the recorder has stopped, the ticker returns without re-posting itself, so the
            // loop ends on its own.
            if (!recorder.isRecording) return
            binding.waveform.addSample(recorder.amplitude())
            // The timer is computed from elapsedRealtime rather than counted ticks, so late or
            // delayed posts do not make the shown time drift.
            binding.timeText.text = formatDuration(SystemClock.elapsedRealtime() - startTime)
            postDelayed(this, 100L)
        }
    }

    var onConfirm: ((File) -> Unit)? = null

    /**
     * Each required child is looked up in turn. missingId is advanced before each lookup, so a
     * failure names the first view that could not be found.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_voice_prompt_bar, this, true)
        var missingId = R.id.voicePromptCancelBtn
        var views: VoicePromptBarBinding? = null
        val cancelButton = ViewLookup.findChild(R.id.voicePromptCancelBtn, this) as ShapeableImageView?
        if (cancelButton != null) {
            missingId = R.id.voicePromptConfirmBtn
            val confirmButton = ViewLookup.findChild(R.id.voicePromptConfirmBtn, this) as ShapeableImageView?
            if (confirmButton != null) {
                missingId = R.id.voicePromptContent
                val content = ViewLookup.findChild(R.id.voicePromptContent, this) as LinearLayout?
                if (content != null) {
                    missingId = R.id.voicePromptTimeTv
                    val timeText = ViewLookup.findChild(R.id.voicePromptTimeTv, this) as TextView?
                    if (timeText != null) {
                        missingId = R.id.voicePromptWaveform
                        val waveform = ViewLookup.findChild(R.id.voicePromptWaveform, this) as VoiceWaveformView?
                        if (waveform != null) {
                            views = VoicePromptBarBinding(this, cancelButton, confirmButton, content, timeText, waveform)

                            // This view should intercept clicks
                            isClickable = true
                            isFocusable = true

                            // Button callbacks
                            cancelButton.setOnClickListener {
                                // Taps do nothing unless a recording is running, though the view
                                // still consumes the click.
                                if (recorder.isRecording) {
                                    recorder.stop()
                                    removeCallbacks(ticker)
                                    animateProgress(0f)
                                }
                            }
                            confirmButton.setOnClickListener {
                                // The ticker is stopped and the bar collapsed before the file is
                                // handed on.
                                if (recorder.isReady()) {
                                    // The file is read before collapsing. A null file still
                                    // collapses the bar, but onConfirm is then not called.
                                    val outputFile = recorder.outputFile
                                    removeCallbacks(ticker)
                                    animateProgress(0f)
                                    if (outputFile != null) onConfirm?.invoke(outputFile)
                                }
                            }
                        }
                    }
                }
            }
        }
        // views is non-null only if all five lookups succeeded. The throw after fail ensures
        // construction never finishes without a binding, whatever fail does.
        if (views == null) {
            BindingFailures.fail("Missing required view with ID: " + resources.getResourceName(missingId))
            throw NullPointerException()
        }
        binding = views
    }

    /**
     * Animates [progress] from its current value to [target]; a full 0→1 change takes 280 ms.
     * Called with 1.0 when recording starts.
     */
    fun animateProgress(target: Float) {
        // Cancelling leaves progress at its last animated value, so the new animation continues
        // smoothly from there.
        animator?.cancel()

        // Reveal the pill as soon as we start expanding
        if (target > progress) {
            // The view is made visible before expanding. It is hidden again only when an animation
            // ends with progress exactly 0.
            visibility = VISIBLE
        }

        val anim = ValueAnimator.ofFloat(progress, target).apply {
            // Duration scales with the distance to cover. Collapsing from 0.5 takes 140 ms, from 1
            // it takes 280 ms, and a target equal to progress gives 0 ms.
            duration = (abs(target - progress) * 280f).toLong()
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                updateBounds()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE keeps the view laid out, so its size and endBounds survive for the
                    // next expansion.
                    if (progress == 0f) visibility = INVISIBLE
                }
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            start()
        }
        animator = anim
    }

    fun startRecording(anchor: View) {
        // If a recording is already running or the recorder fails to start, nothing here changes.
        if (recorder.isRecording) return
        if (!recorder.start(context)) return

        startTime = SystemClock.elapsedRealtime()
        val waveform = binding.waveform
        waveform.samples.clear()
        waveform.invalidate()
        binding.timeText.text = formatDuration(0L)

        // left and top are relative to each view's parent. This conversion to local coordinates
        // only holds when the anchor and this view share the same parent.
        anchorBounds.set(
            (anchor.left - left).toFloat(),
            (anchor.top - top).toFloat(),
            (anchor.right - left).toFloat(),
            (anchor.bottom - top).toFloat()
        )

        // Removing the ticker before posting keeps a single ticker loop running.
        removeCallbacks(ticker)
        post(ticker)
        animateProgress(1f)
    }

    fun updateBounds() {
        val p = progress
        // This is linear interpolation per edge. For example, anchor left 300, end left 0 and p
        // 0.5 give 150.
        val left  = (endBounds.left - anchorBounds.left) * p + anchorBounds.left
        val top   = (endBounds.top - anchorBounds.top) * p + anchorBounds.top
        val right = (endBounds.right - anchorBounds.right) * p + anchorBounds.right
        val bot   = (endBounds.bottom - anchorBounds.bottom) * p + anchorBounds.bottom
        currentBounds.set(left, top, right, bot)

        // Content fades in during the last 45 % of the animation
        val contentAlpha = ((p - 0.55f) / 0.45f).coerceIn(0f, 1f)
        // p 0.55 gives alpha 0, p 0.775 gives 0.5 and p 1 gives 1, so the content stays hidden
        // while the pill is still small.
        binding.content.alpha = contentAlpha

        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // At progress 0 currentBounds equals anchorBounds, which is all zeros until the first
        // startRecording. Nothing, not even the children, is drawn before then.
        if (currentBounds.isEmpty) return

        // A radius of half the height gives fully round ends at every stage of the morph.
        val r = currentBounds.height() / 2f

        // --- Pill background ---
        canvas.drawRoundRect(currentBounds, r, r, fillPaint)

        // --- Pill border ---
        val inset = strokeWidth / 2f
        // The stroke is centred on its path, so the border is inset by half the stroke width and
        // its outer edge lands on currentBounds. The radii shrink by the same amount to stay
        // concentric.
        canvas.drawRoundRect(
            currentBounds.left + inset, currentBounds.top + inset,
            currentBounds.right - inset, currentBounds.bottom - inset,
            r - inset, r - inset, strokePaint
        )

        // --- Clip content children to pill shape ---
        clipPath.rewind()
        clipPath.addRoundRect(currentBounds, r, r, Path.Direction.CW)
        // save/restore limits the clip to the children. The mic icon drawn after the restore is
        // not clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)

        // Draw child views (LinearLayout content) while clipped
        super.dispatchDraw(canvas)

        canvas.restoreToCount(save)

        // --- Mic icon (fades out in the first 30 % of the animation) ---
        val icon = micIcon
        if (icon != null) {
            // For example, progress 0.15 gives alpha 0.5, and from 0.3 onward the icon is skipped.
            val iconAlpha = (1f - (progress / 0.3f)).coerceIn(0f, 1f)
            if (iconAlpha != 0f) {
                // The icon is a 20 dp square centred on the anchor's centre.
                val half = 20f * density / 2f
                val cx = anchorBounds.centerX()
                val cy = anchorBounds.centerY()
                icon.setBounds(
                    (cx - half).toInt(), (cy - half).toInt(),
                    (cx + half).toInt(), (cy + half).toInt()
                )
                icon.alpha = (iconAlpha * 255).toInt()
                icon.draw(canvas)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // updateBounds runs again so a resize during or after the animation moves the pill to the
        // new size.
        endBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updateBounds()
    }

    override fun onDetachedFromWindow() {
        // Recording, ticker and animation are all stopped, and progress is reset without
        // animating, so a re-attached view starts collapsed and hidden.
        recorder.stop()
        removeCallbacks(ticker)
        animator?.cancel()
        animator = null
        progress = 0f
        visibility = INVISIBLE
        super.onDetachedFromWindow()
    }
}
