/*
 * Stores each LayoutNode passed to onNodeSet on the owner, replacing the previous one.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal class LayoutNodeCallback(private val owner: FlingHolder) : NodeSetListener2 {

    override fun onNodeSet(node: LayoutNode) {
        owner.layoutNode = node
    }

}
