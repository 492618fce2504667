/*
 * Draws a composable's content through an offscreen RenderNode so Android EdgeEffect stretch
 * effects can be applied around it. Each draw reports the size to overscrollState, then picks a
 * path: plain content when the size is empty, no effect is active or the canvas is software;
 * otherwise it records into a RenderNode widened along the affected axis. Into that recording it
 * draws the four edge effects and their opposite counterparts, passes each active effect's pull to
 * its opposite, then draws the content shifted by the spacing. The node is drawn back on the real
 * canvas with the shift reversed, and overscrollState is invalidated while any effect still
 * animates.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RenderNode
import android.os.Build
import android.widget.EdgeEffect
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.NodeCoordinator

/**
 * Node to draw the stretch overscroll effect.
 */
class OverscrollEffectDrawer(
  coordinator: NodeCoordinator,
  val overscrollState: OverscrollState,
  val edgeEffects: EdgeEffectFactory,
) : BaseNode(), DrawingNode {

  /**
   * Created on first use by obtainRenderNode and reused by every later draw.
   */
  var renderNode: RenderNode? = null

  init {
    setCoordinator(coordinator)
  }

  override fun draw(scope: DrawScope) {
    with(scope as NodeDrawScope) {

      val size = drawInfo.size()
      // Passed the size on every draw, before any early exit, so the state always sees the current
      // size.
      overscrollState.setSize(size)

      val canvas = drawInfo.drawContext.canvas.nativeCanvas
      // read so that changes of this state trigger a redraw
      overscrollState.sizeState.value
      // Margin added on each side of the stretched axis; at density 2 it is 60 px, so the node
      // grows by 120 px.
      val spacing = 30f.toPx()
      if (!drawInfo.size().isEmpty()) {

        when {
          // A software canvas cannot draw a RenderNode, so all eight effects are finished and the
          // content is drawn without any effect.
          !canvas.isHardwareAccelerated -> {
            with(edgeEffects) {
              bottomEffect?.finish()
              topEffect?.finish()
              leftEffect?.finish()
              rightEffect?.finish()
              oppositeBottomEffect?.finish()
              oppositeTopEffect?.finish()
              oppositeLeftEffect?.finish()
              oppositeRightEffect?.finish()
            }
            drawContent()
          }
          else -> {
            // True when the bottom or top effect is active, or their opposite counterparts still
            // hold pull distance.
            val overscrollHorizontal = EdgeEffectFactory.isEffectActive(edgeEffects.bottomEffect)
                    || EdgeEffectFactory.hasPullDistance(edgeEffects.oppositeBottomEffect)
                    || EdgeEffectFactory.isEffectActive(edgeEffects.topEffect)
                    || EdgeEffectFactory.hasPullDistance(edgeEffects.oppositeTopEffect)

            // True when the left or right effect is active, or their opposite counterparts still
            // hold pull distance.
            val overscrollVertical = EdgeEffectFactory.isEffectActive(edgeEffects.leftEffect)
                    || EdgeEffectFactory.hasPullDistance(edgeEffects.oppositeLeftEffect)
                    || EdgeEffectFactory.isEffectActive(edgeEffects.rightEffect)
                    || EdgeEffectFactory.hasPullDistance(edgeEffects.oppositeRightEffect)

            // With both groups active the node matches the canvas; with one group it is widened by
            // 2 * spacing along one side only, and with none the content is drawn directly and the
            // node is left untouched.
            if (overscrollHorizontal && overscrollVertical) {
              obtainRenderNode().setPosition(
                0,
                0,
                canvas.width,
                canvas.height
              )

            } else if (overscrollHorizontal) {
              obtainRenderNode().setPosition(
                0,
                0,
                canvas.width + 2 * spacing.roundToInt(),
                canvas.height
              )

            } else if (overscrollVertical) {
              obtainRenderNode().setPosition(
                0,
                0,
                canvas.width,
                canvas.height + 2 * spacing.roundToInt()
              )

            } else {
              drawContent()
              return
            }

            // Collects the results of the main effects' draw calls; results from opposite effects
            // are ignored.
            var invalidationNeeded = false
            // From here until endRecording, every effect and the content are drawn into the node's
            // recording canvas.
            val canvasNodeRender = obtainRenderNode().beginRecording()
            // The opposite effect is drawn and then finished within the same frame, so it shows
            // only the pull copied into it on the previous frame; the left branch below fills it
            // again while the left effect still pulls.
            if (EdgeEffectFactory.hasPullDistance(edgeEffects.oppositeLeftEffect)) {
              val opposite = edgeEffects.oppositeLeftEffect
                ?: edgeEffects.createEdgeEffect(ScrollAxis.Horizontal).also { edgeEffects.oppositeLeftEffect = it }
              drawEdgeEffect(90f, opposite, canvasNodeRender)
              opposite.finish()
            }
            if (EdgeEffectFactory.isEffectActive(edgeEffects.leftEffect)) {
              val effect = edgeEffects.getLeftEffect()
              val _invalidationNeeded = drawEdgeEffect(270f, effect, canvasNodeRender)
              invalidationNeeded = invalidationNeeded || _invalidationNeeded
              if (EdgeEffectFactory.hasPullDistance(edgeEffects.leftEffect)) {
                val pos = overscrollState.edgeOffset()
                // edgeOffset packs two floats in a Long: the left and right branches read the low
                // 32 bits, the top and bottom branches the high 32 bits.
                val offset = Float.fromBits((pos and 0xffffffff).toInt())
                val opposite = edgeEffects.oppositeLeftEffect
                  ?: edgeEffects.createEdgeEffect(ScrollAxis.Horizontal).also { edgeEffects.oppositeLeftEffect = it }
                // Below API 31 the distance is 0f, so the opposite effect is pulled by zero there.
                val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectApi31.getDistance(effect) else 0f
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  // Left and top mirror the offset: if the low half holds 0.25f, the opposite
                  // effect is pulled at 0.75.
                  EdgeEffectApi31.onPullDistance(opposite, distance, 1f - offset)
                } else {
                  opposite.onPull(distance, 1f - offset)
                }
              }
            }

            if (EdgeEffectFactory.hasPullDistance(edgeEffects.oppositeBottomEffect)) {
              val opposite = edgeEffects.oppositeBottomEffect
                ?: edgeEffects.createEdgeEffect(ScrollAxis.Vertical).also { edgeEffects.oppositeBottomEffect = it }
              drawEdgeEffect(180f, opposite, canvasNodeRender)
              opposite.finish()
            }
            if (EdgeEffectFactory.isEffectActive(edgeEffects.bottomEffect)) {
              val effect = edgeEffects.getBottomEffect()
              // Rotation 0 takes the shortcut in drawEdgeEffect and draws with no save, rotate or
              // restore.
              val needsInvalidation = drawEdgeEffect(0f, effect, canvasNodeRender)
              invalidationNeeded = invalidationNeeded || needsInvalidation
              if (EdgeEffectFactory.hasPullDistance(edgeEffects.bottomEffect)) {
                val pos = overscrollState.edgeOffset()
                val offset = Float.fromBits((pos shr 32).toInt())
                val opposite = edgeEffects.oppositeBottomEffect
                  ?: edgeEffects.createEdgeEffect(ScrollAxis.Vertical).also { edgeEffects.oppositeBottomEffect = it }
                val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectApi31.getDistance(effect) else 0f
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  // Bottom and right pass the offset unchanged, unlike left and top.
                  EdgeEffectApi31.onPullDistance(opposite, distance, offset)
                } else {
                  opposite.onPull(distance, offset)
                }
              }
            }

            if (EdgeEffectFactory.hasPullDistance(edgeEffects.oppositeRightEffect)) {
              val opposite = edgeEffects.oppositeRightEffect
                ?: edgeEffects.createEdgeEffect(ScrollAxis.Horizontal).also { edgeEffects.oppositeRightEffect = it }
              // Each edge pairs opposite rotations: the opposite right draws at 270 while right
              // draws at 90, just as left and opposite left do the reverse.
              drawEdgeEffect(270f, opposite, canvasNodeRender)
              opposite.finish()
            }

            if (EdgeEffectFactory.isEffectActive(edgeEffects.rightEffect)) {
              val effect = edgeEffects.getRightEffect()
              val needsInvalidation = drawEdgeEffect(90f, effect, canvasNodeRender)
              invalidationNeeded = invalidationNeeded || needsInvalidation

              if (EdgeEffectFactory.hasPullDistance(edgeEffects.rightEffect)) {
                val pos = overscrollState.edgeOffset()
                val offset = Float.fromBits((pos and 0xffffffff).toInt())
                val opposite = edgeEffects.oppositeRightEffect
                  ?: edgeEffects.createEdgeEffect(ScrollAxis.Horizontal).also { edgeEffects.oppositeRightEffect = it }
                val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectApi31.getDistance(effect) else 0f
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  EdgeEffectApi31.onPullDistance(opposite, distance, offset)
                } else {
                  opposite.onPull(distance, offset)
                }
              }
            }

            if (EdgeEffectFactory.hasPullDistance(edgeEffects.oppositeTopEffect)) {
              val opposite = edgeEffects.oppositeTopEffect
                ?: edgeEffects.createEdgeEffect(ScrollAxis.Vertical).also { edgeEffects.oppositeTopEffect = it }
              drawEdgeEffect(0f, opposite, canvasNodeRender)
              opposite.finish()
            }

            if (EdgeEffectFactory.isEffectActive(edgeEffects.topEffect)) {
              val effect = edgeEffects.getTopEffect()
              val needsInvalidation = drawEdgeEffect(180f, effect, canvasNodeRender)

              invalidationNeeded = invalidationNeeded || needsInvalidation

              if (EdgeEffectFactory.hasPullDistance(edgeEffects.topEffect)) {

                val pos = overscrollState.edgeOffset()
                val offset = Float.fromBits((pos shr 32).toInt())
                val opposite = edgeEffects.oppositeTopEffect
                  ?: edgeEffects.createEdgeEffect(ScrollAxis.Vertical).also { edgeEffects.oppositeTopEffect = it }
                val distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) EdgeEffectApi31.getDistance(effect) else 0f

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                  EdgeEffectApi31.onPullDistance(opposite, distance, 1f - offset)
                } else {
                  opposite.onPull(distance, 1f - offset)
                }
              }
            }


            // Asks for another frame only while a main effect reports that it is still animating.
            if (invalidationNeeded) {
              overscrollState.invalidate()
            }

            // The content is shifted only along the axis the node was widened on. Example with
            // spacing 60 and only the bottom/top group active: the node is w + 120 wide, the
            // content is drawn at x = 60, and the node is then drawn at x = -60, so the content
            // lands where it would without the effect.
            val edgeEffectOffsetX = if (overscrollVertical) 0f else spacing
            val edgeEffectOffsetY = if (overscrollHorizontal) 0f else spacing

            val layoutDirection = layoutDirection

            // Wraps the node's recording canvas so drawContent paints into the RenderNode instead
            // of the screen.
            val canvasInner = WrappedCanvas()
            canvasInner.canvas = canvasNodeRender

            val size = drawInfo.size()
            // Saves every drawContext field it is about to replace; the finally block puts them
            // all back, even if drawContent throws.
            val previousDensity = drawInfo.drawContext.density
            val previousLayoutDirection = drawInfo.drawContext.layoutDirection
            val previousCanvas = drawInfo.drawContext.canvas
            val previousSize = drawInfo.drawContext.size
            val previousGraphicsLayer = drawInfo.drawContext.graphicsLayer
            drawInfo.drawContext.density = scope
            drawInfo.drawContext.layoutDirection = layoutDirection
            drawInfo.drawContext.canvas = canvasInner
            drawInfo.drawContext.size = size
            // No graphics layer is set while drawing into the node.
            drawInfo.drawContext.graphicsLayer = null
            canvasInner.save()
            try {
              drawInfo.drawContext.transform.translate(edgeEffectOffsetX, edgeEffectOffsetY)
              try {
                drawContent()
              } finally {
                // The inner finally undoes the translate before the outer one restores the canvas
                // and context.
                drawInfo.drawContext.transform.translate(-edgeEffectOffsetX, -edgeEffectOffsetY)
              }
            } finally {
              canvasInner.restore()
              drawInfo.drawContext.density = previousDensity
              drawInfo.drawContext.layoutDirection = previousLayoutDirection
              drawInfo.drawContext.canvas = previousCanvas
              drawInfo.drawContext.size = previousSize
              drawInfo.drawContext.graphicsLayer = previousGraphicsLayer
            }

            // Recording must end before the node can be drawn onto the real canvas.
            obtainRenderNode().endRecording()
            val save = canvas.save()
            // Reverses the content shift so the widened node is centered over the original bounds.
            canvas.translate(-edgeEffectOffsetX, -edgeEffectOffsetY)
            canvas.drawRenderNode(obtainRenderNode())
            canvas.restoreToCount(save)
          }
        }
      } else {
        drawContent()
      }
    }
  }

  /**
   * Creates the node once and stores it, so every call after the first returns the same instance.
   */
  fun obtainRenderNode(): RenderNode {
    return renderNode ?: createOverscrollRenderNode()
      .also { renderNode = it }
  }

  companion object {
    /**
     * Returns EdgeEffect.draw's result, which is true while the effect still needs more frames.
     * Other rotations go through save, rotate about the canvas origin and restoreToCount, so the
     * rotation does not leak to later drawing.
     */
    fun drawEdgeEffect(
      rotation: Float,
      effect: EdgeEffect,
      canvas: Canvas
    ): Boolean {
      if (rotation == 0f) {
        return effect.draw(canvas)
      } else {
        val restoreCount = canvas.save()
        canvas.rotate(rotation) // apply rotation

        val needsInvalidation = effect.draw(canvas) // draw effect

        canvas.restoreToCount(restoreCount)

        return needsInvalidation
      }
    }
  }
}
