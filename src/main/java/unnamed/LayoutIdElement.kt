/*
 * Modifier element that tags a layout child with an arbitrary id. create builds a node holding the
 * id, and update copies a new id into an existing node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Density

/**
 * As a data class, two elements with equal ids compare equal.
 */
internal data class LayoutIdElement(val layoutId: Any) :
    ModifierNodeElement<LayoutIdNode>() {
    override fun update(node: LayoutIdNode) {
        node.layoutId = layoutId
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "layoutId"
        value = layoutId
    }

    override fun create() = LayoutIdNode().also { it.layoutId = layoutId }
}

/** Gives its layout child the layout id as parent data, where measure policies look it up. */
internal class LayoutIdNode : Modifier.Node(), ParentDataModifierNode, LayoutIdParentData {
    /**
     * Stays Unit until create or update assigns the id.
     */
    override var layoutId: Any = Unit

    /**
     * Returns the node itself as parent data and drops any incoming parent data.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@LayoutIdNode
}
