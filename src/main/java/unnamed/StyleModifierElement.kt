/*
 * Compose modifier element that builds a StyleModifierNode holding the shape with clipping on. In
 * update it copies both values onto an existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.graphics.Shape

internal class StyleModifierElement(val shape: Shape) : ModifierNodeElement<StyleModifierNode>() {

    val clip = true

    val inspectorInfo: InspectorInfoBlock = InspectorInfoDefaults.empty

    override fun create() = StyleModifierNode().apply {
        shape = this@StyleModifierElement.shape
        clip = this@StyleModifierElement.clip
    }

    override fun update(node: StyleModifierNode) {
        node.shape = shape
        node.clip = clip
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val element = (other as? StyleModifierElement) ?: return false

        // Shape is compared by reference, so a new but equal Shape instance counts as a change and
        // leads Compose to call update.
        return shape === element.shape && clip == element.clip
    }

    override fun hashCode() = 31 * shape.hashCode() + clip.hashCode()

    override fun InspectorInfo.inspectableProperties() {
    }

}
