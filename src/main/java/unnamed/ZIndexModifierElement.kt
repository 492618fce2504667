/*
 * Compose modifier element that carries a z-index and a content state value into a ZIndexNode.
 * create builds a node holding both values, and update copies them onto an existing node. equals
 * and hashCode cover the same two fields, so Compose treats two elements as interchangeable only
 * when both match.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * [ModifierNodeElement] that creates and updates a [ZIndexNode].
 */
private class ZIndexModifierElement(
    val stateForContent: Any?,
    val zIndex: Float
) : ModifierNodeElement<ZIndexNode>() {
    override fun create() =
        ZIndexNode().also {
            it.zIndex = zIndex
            it.stateForContent = stateForContent
        }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
        node.stateForContent = stateForContent
    }

    override fun hashCode(): Int {
        var result = zIndex.hashCode()
        // Combines both fields with the usual multiplier of 31; a null state adds 0.
        result = 31 * result + (stateForContent?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? ZIndexModifierElement ?: return false
        return zIndex == otherModifier.zIndex &&
            stateForContent == otherModifier.stateForContent
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "targetContentZIndex"
        properties["zIndex"] = zIndex
        properties["stateForContent"] = stateForContent
    }
}
