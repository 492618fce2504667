/*
 * Modifier element that creates a HoverableNode bound to an interaction source and rebinds it on
 * update; equality and hash depend only on that source, so elements with equal sources count as
 * the same.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo

internal class HoverableElement(
    val interactionSource: ModifierStateHolder
) : ModifierElement<HoverableNode>() {
    override fun create(): HoverableNode {
        val node = HoverableNode()
        node.interactionSource = interactionSource
        return node
    }

    override fun update(node: HoverableNode) {
        val current = node.interactionSource
        if (current != interactionSource) {
            // Any hover is ended while the old source is still attached, before the new one
            // replaces it.
            node.endHover()
            node.interactionSource = interactionSource
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HoverableElement) {
            return false
        }
        if (other.interactionSource != interactionSource) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = interactionSource.hashCode() * 31

    override fun InspectorInfo.inspectableProperties() {
        name = "hoverable"
        val props = properties
        props.put(interactionSource, "interactionSource")
        // enabled is always reported as true.
        props.put(true, "enabled")
    }
}
