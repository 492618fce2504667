/*
 * Draws overscroll edge effects on top of a node's content. On each draw it reports the size to
 * the overscroll state and draws the content. For every visible Android EdgeEffect, it rotates and
 * translates the native canvas so that the effect's top edge lies along the matching side, inset
 * by the edge insets. Offsets are packed into a Long, with x in the high 32 bits and y in the low
 * 32 bits as float bits. If any effect still needs frames, the overscroll state is invalidated.
 */
package unnamed

import android.graphics.Canvas
import android.widget.EdgeEffect
import kotlin.math.roundToInt

/**
 * Node that draws the overscroll edge effects in the appropriate direction.
 */
class OverscrollDrawer constructor(
    node: ChildNode,
    val overscrollState: OverscrollState,
    val edgeEffects: EdgeEffectFactory,
    val edgeInsets: EdgeInsets
) : AbstractDrawerNode(), ContentDrawer {

    init {
        delegate(node)
    }

    override fun draw(drawingScope: DrawingScope) {
        val dScope = drawingScope as DrawScopeImpl
        val drawScope = dScope.canvasScope
        // The size is recorded before the empty check, so the state learns about zero sizes as
        // well.
        overscrollState.updateSize(drawScope.size())
        if (PackedSize.isEmpty(drawScope.size())) {
            dScope.drawContent()
            return
        }

        // Content is drawn before the effects so that the effects appear over it.
        dScope.drawContent()
        // Read the state value to trigger a draw
        @Suppress("UNUSED_VARIABLE")
        overscrollState.redrawTrigger.value
        val canvas = CanvasFactory.nativeCanvas(drawScope.drawContext.canvas())

        var invalidate = false
        with(edgeEffects) {
            if (EdgeEffectFactory.isVisible(leftEffect)) {
                val edgeEffect = obtainLeftEffect()
                // The low 32 bits of the packed size hold the height. Rotating by 270 and
                // translating by (-height, left inset) puts the origin at the bottom-left corner,
                // so the effect runs up the left edge. For an 800-high view this is (-800, left).
                val translation = -Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                val left = dScope.toPx(edgeInsets
                    .calculateLeft(dScope.layoutDirection))
                val offset = (translation.toRawBits().toLong() shl 32) or
                        (left.toRawBits().toLong() and 0xffffffffL)
                if (drawEdgeEffect(
                        270f,
                        offset,
                        edgeEffect,
                        canvas
                    )
                ) {
                    invalidate = true
                }
            }

            if (EdgeEffectFactory.isVisible(topEffect)) {
                val edgeEffect = obtainTopEffect()
                val top = dScope.toPx(edgeInsets.top)
                // The top edge needs no rotation, only a downward shift by the top inset.
                val offset = (0.0f.toRawBits().toLong() shl 32) or
                        (top.toRawBits().toLong() and 0xffffffffL)
                if (drawEdgeEffect(
                        0f, offset, edgeEffect, canvas
                    ) || invalidate
                ) {
                    invalidate = true
                }
            }

            if (EdgeEffectFactory.isVisible(rightEffect)) {
                val edgeEffect = obtainRightEffect()
                // The high 32 bits hold the width, rounded here only. A width of 400.6 gives -401.
                // With a 90-degree rotation, the origin lands at the top-right corner, moved left
                // by the right inset.
                val translation = -Float.fromBits((drawScope.size() shr 32).toInt()).roundToInt().toFloat()
                val right = dScope.toPx(edgeInsets.calculateRight(dScope.layoutDirection))
                val offset = (0.0f.toRawBits().toLong() shl 32) or
                        ((right + translation).toRawBits().toLong() and 0xffffffffL)
                if (drawEdgeEffect(
                        90f,
                        offset,
                        edgeEffect,
                        canvas
                    ) || invalidate
                ) {
                    invalidate = true
                }
            }

            if (EdgeEffectFactory.isVisible(bottomEffect)) {
                val edgeEffect = obtainBottomEffect()
                val bottom = dScope.toPx(edgeInsets.bottom)
                // With a 180-degree rotation, translating by (-width, -height + bottom inset) puts
                // the origin at the bottom-right corner, raised by the bottom inset.
                val translation = -Float.fromBits((drawScope.size() shr 32).toInt())
                val height = -Float.fromBits((drawScope.size() and 0xffffffffL).toInt())
                val offset = (translation.toRawBits().toLong() shl 32) or
                        ((height + bottom).toRawBits().toLong() and 0xffffffffL)
                if (drawEdgeEffect(
                        180f,
                        offset,
                        edgeEffect,
                        canvas
                    ) || invalidate
                ) {
                    invalidate = true
                }
            }
        }
        // Set when any drawn effect reports that it still needs further frames.
        if (invalidate) {
            overscrollState.invalidateOverscroll()
        }
    }

    companion object {
        @JvmStatic
        fun drawEdgeEffect(
            degrees: Float,
            canvasOffset: Long,
            edgeEffect: EdgeEffect,
            canvas: Canvas
        ): Boolean {
            // Saving and restoring to the count keeps each rotation and translation from leaking
            // into the next effect or into later drawing.
            val count = canvas.save()
            canvas.rotate(degrees)
            canvas.translate(
                Float.fromBits((canvasOffset shr 32).toInt()),
                Float.fromBits((canvasOffset and 0xffffffffL).toInt())
            )
            // EdgeEffect.draw returns true while the effect is still animating.
            val invalidate = edgeEffect.draw(canvas)
            canvas.restoreToCount(count)
            return invalidate
        }
    }
}
