/*
 * Runs a caller-supplied block against a graphics layer: measuring places the child at the origin
 * with block as its layer block, and drawing configures a reused layer with block and draws with
 * its colour filter.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

class BlockGraphicsLayerModifier(
    var block: (UiEvent2.() -> Unit),
) : AnimationListenerBase(), MeasuringModifier, DrawingModifier {
    override fun DensityScope.measure(
        measurable: FrameSource,
        constraints: Constraints
    ): MeasureResult = with(measurable.frameAt(constraints)) {
        layout(measuredWidth, measuredHeight) {
            placeRelativeWithLayer(0, 0, layerBlock = block)
        }
    }

    override fun DrawState.draw() {
        val node = requireLayoutNode(2)
        // Only without a cached layer on the node does block run again; otherwise the node's
        // cached colour filter and clip are used.
        val (colorFilter, clip) = if (!node.hasCachedLayer) {
            val graphicsLayer = frameInfoOf
            if (graphicsLayer == null) {
                frameInfoOf = GraphicsLayerImpl2().also {
                    it.density = node.owner.density
                    it.size = node.measuredSize.toSize()
                }
            } else {
                // Reset clears settings left by the previous run of block before density and size
                // are applied again.
                graphicsLayer.reset()
                graphicsLayer.density = node.owner.density
                graphicsLayer.size = node.measuredSize.toSize()
            }
            val layer = frameInfoOf!!
            // Reads inside block are not observed, so they do not become dependencies of this
            // draw.
            Snapshot.withoutReadObservation { block(layer) }
            layer.colorFilter to layer.clip
        } else {
            node.cachedColorFilter to node.cachedClip
        }

        drawLayer(colorFilter)
    }

    override val shouldAutoInvalidate: Boolean = false

    override fun toString(): String = "BlockGraphicsLayerModifier(block=$block)"
}
