/*
 * Compose modifier element that creates and updates a ZIndexNode with a fixed zIndex of -1 and
 * reports that value to the inspector.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class ZIndexElement : ModifierNodeElement<ZIndexNode>() {

    val zIndex: Float = -1f

    override fun create() = ZIndexNode().also { it.zIndex = zIndex }

    /**
     * Called when an existing node is reused; it writes the zIndex onto that node.
     */
    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun InspectorInfo.inspectableProperties() {
        this.name = "zIndex"
        this.properties["zIndex"] = zIndex
    }

    override fun equals(other: Any?): Boolean {
        val otherModifierElement = other as? ZIndexElement ?: return false
        // Uses compareTo rather than ==, so NaN equals NaN and 0f differs from -0f, which keeps
        // equals consistent with hashCode.
        return zIndex.compareTo(otherModifierElement.zIndex) == 0
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }

    override fun toString(): String {
        return "ZIndexElement(zIndex=$zIndex)"
    }
}
