/*
 * Singleton modifier element that creates a FocusTargetPropertiesNode. update does nothing, and
 * equality is identity with a fixed hash, so every use compares equal and the existing node is
 * kept.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal object FocusTargetNodeElement : ModifierNodeElement<FocusTargetPropertiesNode>() {
    override fun create(): FocusTargetPropertiesNode {
        return FocusTargetPropertiesNode()
    }

    override fun update(node: FocusTargetPropertiesNode) = Unit

    override fun hashCode(): Int = -659549572

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "FocusTargetProperties"
    }
}
