/*
 * Builds and updates a Compose modifier node that keeps a text field's minimum size in step with a
 * TextStyle. create makes a TextFieldMinSizeNode from the raw style. update resolves the style's
 * defaults for the node's layout direction and passes the result, with the composition's font
 * family resolver, to the node. It also passes the resolved style to the node's request state and
 * then asks for a remeasure. equals and hashCode look only at the style, so a new element with an
 * equal style counts as unchanged.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.text.TextStyle

private class TextFieldMinSizeElement(
    private val style: TextStyle
) : ModifierNodeElement<TextFieldMinSizeNode>() {
    override fun create(): TextFieldMinSizeNode = TextFieldMinSizeNode(style)

    /**
     * Both the node and its request state receive the same resolved style. requestState must
     * already be set on the node before this runs.
     */
    override fun update(node: TextFieldMinSizeNode) {
        val layoutDirection = node.requireLayoutNode().layoutDirection
        val resolvedStyle = style.resolveDefaults(layoutDirection)

        val fontFamilyResolver = node.readCompositionLocal(ConfigKeys.fontFamilyResolver)
        node.updateTextStyle(resolvedStyle, fontFamilyResolver)

        // Update state
        checkPreconditionNotNull(node.requestState) { "Min size state is not set." }.update(
            style = resolvedStyle
        )

        // The layout node is not remeasured on its own, so request it here.
        node.requireLayoutNode().requestRemeasure()
    }

    override fun InspectorInfo.inspectableProperties() {
        this.name = "textFieldMinSize"
        this.properties["style"] = style
    }

    override fun hashCode(): Int {
        return style.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldMinSizeElement) return false
        if (style != other.style) return false

        return true
    }
}
