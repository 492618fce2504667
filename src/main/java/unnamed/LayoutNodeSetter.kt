/*
 * Hands a LayoutNode to one of two target types, chosen by kind: 0 selects LayoutTargetA, any
 * other value LayoutTargetB.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class LayoutNodeSetter(val target: LayoutTarget, val kind: Byte) :
    LayoutNodeHandler {
    override fun setLayoutNode(node: LayoutNode) {
        when (kind) {
            0.toByte() -> (target as LayoutTargetA).layoutNode = node
            else -> (target as LayoutTargetB).layoutNode = node
        }
    }
}
