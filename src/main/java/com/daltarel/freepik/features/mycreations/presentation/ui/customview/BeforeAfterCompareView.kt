package com.daltarel.freepik.features.mycreations.presentation.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.daltarel.freepik.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Interactive before / after image comparison view.
 *
 * The *before* ([beforeImage]) and *after* ([afterImage]) images share the exact same fit-center
 * geometry.  The after image is clipped horizontally; dragging the divider to the right reveals
 * more of the before image and less of the after image.
 *
 * When a reveal is pending, the divider jumps to the right edge and sweeps to the left with an
 * overshooting ease once the after image is loaded. After that, the following invocations of
 * [startRevealAnimation] are no-ops.
 */
class BeforeAfterCompareView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Always visible, unclipped — shows the “before” image. */
    val beforeImageView: ImageView get() = beforeImage

    /** Clipped to reveal from divider position to right edge — shows the “after” image. */
    val afterImageView: ImageView get() = afterImage

    /**
     * getImageBounds measures only the after drawable, so the divider, clip and labels line up
     * with this image only when both drawables have the same aspect ratio.
     */
    private val beforeImage: AppCompatImageView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * clipBounds is set on this container rather than on the after image, so the after label is
     * clipped together with the image.
     */
    private val clipContainer = FrameLayout(context)

    /**
     * Passing this lets every non-null drawable set call back into updateClipAndLabels and
     * startRevealAnimation.
     */
    private val afterImage: NotifyingImageView = NotifyingImageView(context, this).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val beforeLabel: TextView = createLabel(R.string.creation_compare_before)
    private val afterLabel: TextView = createLabel(R.string.creation_compare_after)

    /**
     * Pixels a finger may move after ACTION_DOWN before ACTION_MOVE starts moving the divider.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.white)
        alpha = 200
        strokeWidth = dpToPx(2f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Reused across draws so no Path is allocated per frame.
     */
    private val arrowPath = Path()


    /** Current divider position (0 = all after, 100 = all before). */
    private var position = 10f

    /**
     * Reset to the x where the finger first leaves the slop, so the slop distance is not added to
     * the divider movement.
     */
    private var touchStartX = 0f

    /**
     * Divider position at ACTION_DOWN; drag deltas are added to this, not to the live position.
     */
    private var startPosition = 0f

    /**
     * True from ACTION_DOWN until the finger leaves the slop, so a true value at ACTION_UP means
     * the gesture was a tap.
     */
    private var dragging = false

    /** True for the instance’s lifetime after the initial reveal has occurred. */
    private var revealed = false

    /** True while a reveal animation is waiting to be played; cleared once it starts. */
    var revealPending = false

    /** Active position animator — cancelled on touch so the user takes over seamlessly. */
    private var positionAnimator: ValueAnimator? = null


    init {
        // Before layer — always visible, with the bottom-left label.
        val beforeLayer = FrameLayout(context).apply {
            addView(beforeImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(
                beforeLabel,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START),
            )
        }
        // Added before clipContainer, so the after layer draws on top of the before layer.
        addView(beforeLayer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // After layer — always visible, clipped horizontally.
        clipContainer.addView(afterImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        clipContainer.addView(
            afterLabel,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END),
        )
        addView(clipContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        setWillNotDraw(false)
        contentDescription = context.getString(R.string.accessibility_compare_slider)
    }

    /** Clamps [value] to 0–100 and applies it as the divider position. */
    private fun setPosition(value: Float) {
        // Drags past either edge and the overshoot of the reveal animation below 0 are held inside
        // 0–100.
        position = value.coerceIn(0f, 100f)
        updateClipAndLabels()
    }

    /**
     * Clips the after image to the current position and labels to the actual image bounds.
     * Labels always track the image edges, never the view edges.
     */
    fun updateClipAndLabels() {
        val bounds = getImageBounds()
        val viewW = width
        val viewH = height
        // Before the first layout the size is 0; onLayout calls this again once a size exists.
        if (viewW == 0 || viewH == 0) return

        // Clip the after-image to the divider position.
        val leftEdge = bounds.left + bounds.width() * position / 100f
        // One pixel left of the divider so the after image reaches under the line; a negative
        // value at the far left is held at 0.
        val clipLeft = (leftEdge - 1).toInt()
        clipContainer.clipBounds = Rect(
            if (clipLeft >= 0) clipLeft else 0,
            0,
            viewW,
            viewH,
        )

        // Labels are only shown once the after image has a drawable.
        val hasAfterImage = afterImage.drawable != null
        beforeLabel.visibility = if (hasAfterImage) VISIBLE else GONE
        afterLabel.visibility = if (hasAfterImage) VISIBLE else GONE

        val padding = dpToPx(12f)
        // Gap from the image bottom to the view bottom plus padding, negated below because the
        // labels sit at gravity BOTTOM. Example: height 800, image bottom 700, padding 36 give
        // 136, so labels rise 136 px.
        val labelBottomY = viewH - bounds.bottom + padding
        // The before label starts at the view's left edge, so the image's left inset plus padding
        // moves it onto the image.
        beforeLabel.translationX = bounds.left + padding
        beforeLabel.translationY = -labelBottomY

        // When the image reaches close to the bottom edge, keep the after label clear of the bottom-right corner.
        val needFlip = (viewH - bounds.bottom) < dpToPx(72f)
        val rightX = viewW - bounds.right + padding
        // Negative because the after label has gravity END; when flipped it stays at least 52dp
        // plus padding in from the right edge.
        afterLabel.translationX = -(if (needFlip) max(rightX, dpToPx(52f) + padding) else rightX)
        afterLabel.translationY = -labelBottomY

        // Redraws so dispatchDraw places the divider at the new position.
        invalidate()
    }

    /** Returns a TextView label styled like the standard dark badge. */
    fun createLabel(textRes: Int): TextView = TextView(context).apply {
        setTextAppearance(R.style.TextAppearance_Freepik_Caption_Medium)
        setTextColor(context.getColor(R.color.white))
        text = context.getString(textRes)
        background = context.getDrawable(R.drawable.bg_badge_dark)
        val hPad = dpToPx(10f).toInt()
        val vPad = dpToPx(4f).toInt()
        setPadding(hPad, vPad, hPad, vPad)
        // Labels are hidden from accessibility; the view's own contentDescription describes the
        // control.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /** Converts [dp] to pixels using the current display density. */
    fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    /** Returns the fit-center image bounds within the view. */
    fun getImageBounds(): RectF {
        val viewW = width.toFloat()
        val viewH = height.toFloat()

        // Without a drawable, or with an unknown intrinsic size, the whole view is used as the
        // image bounds.
        val drawable = afterImage.drawable ?: return RectF(0f, 0f, viewW, viewH)
        val imgW = drawable.intrinsicWidth.toFloat()
        val imgH = drawable.intrinsicHeight.toFloat()
        if (imgW <= 0f || imgH <= 0f || viewW <= 0f || viewH <= 0f) {
            return RectF(0f, 0f, viewW, viewH)
        }

        // Worked example: a 1000×800 view and a 2000×1000 image give scale 0.5, a 1000×500 image,
        // left 0 and top 150.
        val scale = min(viewW / imgW, viewH / imgH)
        val scaledW = imgW * scale
        val scaledH = imgH * scale
        val left = (viewW - scaledW) / 2f
        val top = (viewH - scaledH) / 2f

        return RectF(left, top, left + scaledW, top + scaledH)
    }

    /**
     * Drawn after the children so the line and arrows sit above both images.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // No divider is drawn until the after image has a drawable.
        if (afterImage.drawable == null) return

        val bounds = getImageBounds()
        if (bounds.width() <= 0f) return

        val divX = bounds.left + bounds.width() * position / 100f
        val top = bounds.top
        val bottom = bounds.bottom

        canvas.drawLine(divX, top, divX, bottom, dividerPaint)

        val halfLen = dpToPx(6f)
        val gap = dpToPx(4f)
        val cy = bounds.centerY()

        // Two chevrons, each started as its own subpath with moveTo, pointing away from the
        // divider on either side.
        arrowPath.reset()
        val leftArrowBase = divX - gap
        arrowPath.moveTo(leftArrowBase, cy - halfLen)
        arrowPath.lineTo(leftArrowBase - halfLen, cy)
        arrowPath.lineTo(leftArrowBase, cy + halfLen)

        val rightArrowBase = divX + gap
        arrowPath.moveTo(rightArrowBase, cy - halfLen)
        arrowPath.lineTo(rightArrowBase + halfLen, cy)
        arrowPath.lineTo(rightArrowBase, cy + halfLen)

        canvas.drawPath(arrowPath, dividerPaint)
    }

    /** Called on every layout pass — keeps clip and labels in sync. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateClipAndLabels()
    }

    /**
     * Plays the reveal animation if one is pending and the after image has a drawable.
     * Sweeps the divider from the right edge to the left (revealing the after image) after a short delay.
     */
    fun startRevealAnimation() {
        // Only runs while a reveal is pending and the after image is loaded.
        if (!revealPending || afterImage.drawable == null) return
        // Cleared before animating so later drawable sets through NotifyingImageView do not
        // restart the reveal.
        revealPending = false
        revealed = true

        // Position jumps to 100 at once, so during the 500 ms start delay the after image stays
        // fully clipped.
        positionAnimator?.cancel()
        // Start at 100 (= all before); animate to 10 (= reveal most of after image from left).
        setPosition(100f)

        val ANIMATION_MAX_VALUE = 100f
        val ANIMATION_MIN_VALUE = 10f

        positionAnimator = ValueAnimator.ofFloat(
            ANIMATION_MAX_VALUE,
            ANIMATION_MIN_VALUE
        ).apply {
            startDelay = 500L
            duration = 1500L
            // The second control point's y of 1.2 lets the curve exceed 1, so the divider
            // overshoots past 10 before settling back.
            interpolator = PathInterpolator(0.17f, 0.67f, 0.3f, 1.2f)
            addUpdateListener { animation -> updatePositionFromAnimator(this@BeforeAfterCompareView, animation) }
            start()
        }
    }

    /**
     * Moves the divider with horizontal drags while keeping the parent from intercepting the gesture.
     * A touch that stays within the touch slop is treated as a click.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            // Disallow parent intercept so we always get the full gesture.
            parent?.requestDisallowInterceptTouchEvent(true)
            // A touch stops any running reveal so the finger takes over from the current position.
            positionAnimator?.cancel()
            touchStartX = event.x
            startPosition = position
            dragging = true
            true
        }

        MotionEvent.ACTION_MOVE -> {
            // Movement within the touch slop of a fresh touch leaves the divider where it is.
            val withinSlop = dragging && abs(event.x - touchStartX) <= touchSlop
            if (!withinSlop) {
                if (dragging) {
                    // Detect first significant horizontal movement as a drag.
                    dragging = false
                    // Rebasing here means the divider moves only by the distance travelled after
                    // the slop was passed.
                    touchStartX = event.x
                }

                val bounds = getImageBounds()
                if (bounds.width() > 0f) {
                    // Worked example: a 100 px drag over 400 px wide image bounds moves the
                    // divider by 25.
                    val delta = ((event.x - touchStartX) / bounds.width()) * 100f
                    setPosition(startPosition + delta)
                }
            }
            true
        }

        MotionEvent.ACTION_UP -> {
            parent?.requestDisallowInterceptTouchEvent(false)
            // A gesture that never left the touch slop is reported through performClick.
            if (dragging) performClick()
            dragging = false
            true
        }

        MotionEvent.ACTION_CANCEL -> {
            // A cancelled gesture releases the parent but never counts as a click.
            parent?.requestDisallowInterceptTouchEvent(false)
            dragging = false
            true
        }

        else -> super.onTouchEvent(event)
    }

    companion object {
        /** Applies an animator frame to the divider position. */
        fun updatePositionFromAnimator(
            view: BeforeAfterCompareView,
            animation: ValueAnimator
        ) {
            val value = animation.animatedValue as Float
            // setPosition is private; the companion can call it because it shares the class's
            // scope.
            view.setPosition(value)
        }
    }
}
