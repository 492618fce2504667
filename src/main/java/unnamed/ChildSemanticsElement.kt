/*
 * Compose modifier element that sets a FieldAccessor2 as the callbacks of a DetachAwareNode, both
 * when the node is created and again on update. Equality compares the config by identity, so two
 * elements count as equal only when they share the same config instance.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Modifier element that attaches [config] to a [DetachAwareNode].
 */
class ChildSemanticsElement(val config: FieldAccessor2) :
    ModifierNodeElement<DetachAwareNode>() {
    override fun create() = DetachAwareNode(0).also { it.callbacks = config }

    override fun update(node: DetachAwareNode) {
        node.callbacks = config
        fb3.f(node).d0()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildSemanticsElement) return false
        // Identity, not equals, so a new config object always counts as a change and leads Compose
        // to call update.
        return config === other.config
    }

    override fun hashCode(): Int = config.hashCode()

    override fun InspectorInfo.inspectableProperties() {
        name = "childSemantics"
        properties["properties"] = config
    }
}
