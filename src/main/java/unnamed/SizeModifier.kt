/*
 * Layout modifier node that measures its child with the incoming constraints and places it at the
 * origin, reporting the child's own size.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class SizeModifier :
  Modifier.Node(), LayoutModifierNode {
  var width: Dp = Dp(0f)
  var height: Dp = Dp(0f)
  var invalidateOnChange: Boolean = false

  /**
   * With this false, Compose does not invalidate the node automatically when its modifier element
   * is updated.
   */
  override val shouldAutoInvalidate: Boolean
    get() = false

  override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
    val placeable = measurable.measure(constraints)
    val width = placeable.width
    val height = placeable.height
    // The node's size equals the child's, so it adds no offset or padding, and no alignment lines
    // are passed on.
    return layout(width, height, emptyMap()) {
      placeable.place(0, 0)
    }
  }
}
