package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/**
 * A custom [MeasureNode] that controls how the parent should position and measure
 * the `placeable`, and also controls whether this modifier should calculate [measurePolicy] for
 * [painterState] again or not.
 */
internal class ContentMeasureNode<T>() : ModifierNode(), MeasureNode {
  lateinit var painterState: DraggableAnchorsState<T>
  lateinit var measurePolicy: (size: IntSizeValue, constraints: Constraints) -> Pair<DraggableAnchors<T>, T>
  lateinit var orientation: Orientation

  // Set once a lookahead pass has measured this node; later lookahead passes then keep the
  // anchors that were already computed.
  private var measuredOnce = false

  override fun measure(
    measureScope: MeasureSpec,
    measurable: FrameSource,
    constraints: Constraints
  ): MeasureResult {
    // The child gets the incoming constraints unchanged, and this node reports exactly the child's
    // size and places it at the origin.
    val placeable = measurable.frameAt(constraints)

    // Outside lookahead the anchors are always recomputed, during lookahead only until it has run once
    if (!measureScope.isLookingAhead() || !measuredOnce) {
      // Width in the high 32 bits, height in the low 32 bits
      val sizeValue = IntSizeValue(
        (placeable.measuredWidth.toLong() shl 32) or (placeable.measuredHeight.toLong() and 0xffffffffL)
      )

      // For example, a 100 by 40 child packs to (100 shl 32) or 40 before the policy sees it.
      val (anchors, target) = measurePolicy(sizeValue, constraints)
      painterState.updateAnchors(anchors, target)
    }

    // Only a lookahead pass sets this flag, a normal pass leaves it as it is, and only onDetach
    // clears it.
    measuredOnce = measureScope.isLookingAhead() || measuredOnce
    return measureScope.layout(
      width = placeable.measuredWidth,
      height = placeable.measuredHeight,
      alignmentLines = emptyMap(),
      placementBlock = { placeable.placeAt(0, 0) }
    )
  }

  override fun onDetach() {
    // Reset the state so that in case this measure node is used again - it won't consider Layout
    // pass as looking-ahead layout pass incorrectly.
    measuredOnce = false
  }
}
