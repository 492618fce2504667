/*
 * Base modifier node whose four intrinsic measurement overrides are final and pass the size query
 * straight to the given IntrinsicSizeNode, ignoring the scope. For example,
 * maxIntrinsicHeight(scope, node, 100) returns node.maxIntrinsicHeight(100), and subclasses cannot
 * change this delegation.
 */
package unnamed

import androidx.compose.ui.Modifier

internal abstract class IntrinsicSizeNode2 : Modifier.Node(), IntrinsicSizeModifier {
  final override fun maxIntrinsicHeight(
    scope: IntrinsicScope,
    modifier: IntrinsicSizeNode,
    width: Int
  ): Int {
    return modifier.maxIntrinsicHeight(width)
  }

  final override fun maxIntrinsicWidth(
    scope: IntrinsicScope,
    modifier: IntrinsicSizeNode,
    height: Int
  ): Int {
    return modifier.maxIntrinsicWidth(height)
  }

  final override fun minIntrinsicHeight(
    scope: IntrinsicScope,
    modifier: IntrinsicSizeNode,
    width: Int
  ): Int {
    return modifier.minIntrinsicHeight(width)
  }

  final override fun minIntrinsicWidth(
    scope: IntrinsicScope,
    modifier: IntrinsicSizeNode,
    height: Int
  ): Int {
    return modifier.minIntrinsicWidth(height)
  }
}
