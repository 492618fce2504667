/*
 * Modifier element that never builds a node of its own: create hands back the owner's root focus
 * node, and update does nothing. Equality is identity only, while hashCode follows the root node,
 * so equal elements always share a hash.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class RootFocusTargetNode(val owner: FocusOwnerHost) :
    ModifierNodeElement<FocusTargetNode>() {

    public override fun create(): FocusTargetNode {
        return owner.rootFocusNode
    }

    public override fun equals(other: Any?): Boolean {
        return other === this
    }

    public override fun hashCode(): Int {
        return owner.rootFocusNode.hashCode()
    }

    public override fun inspectableProperties(info: InspectorInfo) {
        info.name = "RootFocusTarget"
    }

    public override fun update(node: FocusTargetNode) {
        return
    }


}
