/*
 * Asks measurePolicy for a height from wrappedNode and the density scope, then measures the child
 * at exactly that height and places it. wrappedNode is built in onAttach from sourceNode and node,
 * so sourceNode must be set before the node is attached.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

class ModifierLayoutNode : ProfileHolder(), MeasureModifierNode {
  lateinit var sourceNode: RequestContext
  lateinit var wrappedNode: RequestContext
  lateinit var measurePolicy: SortKeyComparator2
    override fun afterMeasuredTransform(node: RequestContext): RequestContext {
      return node
    }
    override fun onAttach() {
        wrappedNode = CombinedRequestContext(sourceNode, node)

        super.onAttach()

        nodeOf().draw()
    }
  override fun measure(
    scope: DensityScope,
    measurable: FrameSource,
    constraints: Constraints,
  ): MeasureResult {
    val height = measurePolicy.scope(wrappedNode, scope)
    if (height == 0) { // zero height: lay out empty without placing the element
      return scope.layout(0, 0, mapOf(), { })
    }

    // Min and max height are both pinned, while the width limits pass through unchanged.
    val placeable: EnterExitTransition = measurable.measure(
      constraints.copy(minHeight = height, maxHeight = height)
    )
    return scope.layout(placeable.measuredWidth, height, mapOf(), {
      placeable.scope()
    })
  }
}
