/*
 * Holds a layout node, its listener and a read-only view of a node map, and creates non-root
 * scoped nodes that each get a fresh SemanticsScope.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class LayoutNodeScopeHolder(
    val layoutNode: LayoutNode,
    val listener: NoOpStateListener,
    nodes: MutableIntObjectMap<LayoutNode>
) {
    val nodes: IntObjectMap<LayoutNode> = nodes

    val stack: ScopeStack<LayoutNodeApplier2> = ScopeStack(2)

    fun create(): ScopedNode {
        return ScopedNode(listener, isRoot = false, node = layoutNode, state = SemanticsScope())
    }
}
