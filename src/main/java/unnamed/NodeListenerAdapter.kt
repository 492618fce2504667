/*
 * Stores each newly attached layout node on the owning DragHolder.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal class NodeListenerAdapter(val owner: DragHolder) : NodeListener {
  override fun onNodeAttached(node: LayoutNode) {
    owner.node = node
  }
}
