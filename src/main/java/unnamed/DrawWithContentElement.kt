/*
 * Modifier element whose create and update both copy onDraw into the node's a field; as a data
 * class its equality follows onDraw, and the inspector lists it as drawWithContent.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element that provides [ao3].
 */
private data class DrawWithContentElement(
    val onDraw: ContentDrawScope.() -> Unit
) : ModifierNodeElement<ao3>() {
    override fun create(): ao3 {
        val node = ao3(0)
        node.a = onDraw
        return node
    }

    override fun update(node: ao3) {
        node.a = onDraw
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "drawWithContent"
        properties["onDraw"] = onDraw
    }
}
