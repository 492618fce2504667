/*
 * Bundles a mutable state, node and coordinator; isChecked asks the node.
 */
package unnamed

import androidx.compose.ui.node.f

class NodeHolder(
    var state: NodeState,
    val node: f,
    val coordinator: Coordinator,
) : Checkable3 {
    override fun isChecked(): Boolean = node.L0().d()
}
