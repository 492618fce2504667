/*
 * Keeps the last alpha, color filter and layout direction, and reapplies each only when a draw
 * call changes it. Changes go first to the overridable apply hooks; for alpha and filter, a lazily
 * created Paint takes over when a hook returns false. Each draw insets the transform to the
 * requested size, then calls onDraw directly or, when the paint is in use, after clipRect with
 * that paint. The inset is undone in a finally block, even when nothing is drawn.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws content into a [DrawScope], applying an alpha, a color filter and the layout direction.
 */
abstract class Painter {


    /**
     * Selects the paint path in draw; it is set by whichever alpha or filter change last went
     * through the paint.
     */
    private var usePaint: Boolean = false
    private var paint: Paint? = null

    internal var alpha: Float = 1.0f

    internal var colorFilter: ColorFilterHolder? = null

    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    init {
        // Created but never used.
        val drawLambda: (DrawScope) -> Unit = { onDraw(it) }
    }

    internal fun draw(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: ColorFilterHolder?,
    ) {
        // If applyAlpha declines, alpha 1.0 switches the paint path off, and any other value, such
        // as 0.5, is set on a paint created on demand and switches it on.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint?.setAlpha(alpha)
                    usePaint = false
                } else {
                    obtainPaint().setAlpha(alpha)
                    usePaint = true
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.setColorFilter(null)
                    usePaint = false
                } else {
                    obtainPaint().setColorFilter(colorFilter)
                    usePaint = true
                }
            }
            this.colorFilter = colorFilter
        }

        val direction = drawScope.layoutDirection
        if (layoutDirection != direction) {
            applyLayoutDirection(direction)
            layoutDirection = direction
        }
        // Sizes are packed as float bits: width in the high half, height in the low half.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        // Insets are the scope extent minus the requested size: a 100x80 scope drawing 60x50 gives
        // insetRight 40 and insetBottom 30, pinning content to the top-left.
        val insetRight = Float.fromBits((drawScope.size() shr 32).toInt()) - width
        val insetBottom = Float.fromBits((drawScope.size() and 0xffffffffL).toInt()) - height

        drawScope.drawContext()
            .transform
            .inset(0.0f, 0.0f, insetRight, insetBottom)

        try {
            // Zero alpha or an empty size draws nothing; the finally block still restores the
            // inset.
            if (!(alpha > 0.0f && width > 0.0f && height > 0.0f)) {
                return
            }
            if (usePaint) {
                val bounds = toBoundsRect(
                    0L,
                    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                )
                val canvas = drawScope.drawContext().canvas
                val paint = obtainPaint()
                try {
                    canvas.clipRect(bounds, paint)
                    onDraw(drawScope)
                } finally {
                    canvas.close()
                }
            } else {
                onDraw(drawScope)
            }
        } finally {
            // Negated insets return the transform to its state before this call.
            drawScope.drawContext().transform.inset(-0.0f, -0.0f, -insetRight, -insetBottom)
        }
    }

    /**
     * The intrinsic size of this painter.
     */
    abstract fun getIntrinsicSize(): Long

    protected open fun applyAlpha(alpha: Float): Boolean = false

    protected open fun applyLayoutDirection(layoutDirection: LayoutDirection) = Unit

    /**
     * Draws the content into the given [drawScope].
     */
    protected abstract fun onDraw(drawScope: DrawScope)

    protected open fun applyColorFilter(colorFilter: ColorFilterHolder?): Boolean = false

    private fun obtainPaint(): Paint {
        var paint = this.paint
        if (paint == null) {
            paint = Paint()
            this.paint = paint
        }
        return paint
    }
}
