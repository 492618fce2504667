/*
 * Carries a text style and line limits into a HeightInLinesNode, creating the node with them and
 * later pushing changed values into it. create seeds the node and sets both cached heights to -1.
 * update compares each value with the node's and, only when one differs, copies all three over,
 * recomputes the merged style, marks the node dirty and requests a remeasure. equals and hashCode
 * cover the same three values, so elements with equal settings compare and hash alike.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.TextStyle

/**
 * Modifier element for `heightInLines`.
 * The node is only invalidated when one of its values actually changes.
 */
internal class HeightInLinesElement(
    private val textStyle: TextStyle,
    minLines: Int,
    private val maxLines: Int
) : ModifierElement<HeightInLinesNode>() {
    /**
     * This Byte value, not the Int argument, is what create, update, equals and hashCode use.
     */
    private val minLines: Byte = minLines.toByte()

    override fun create(): HeightInLinesNode {
        val node = HeightInLinesNode()
        node.textStyle = textStyle
        node.minLines = minLines
        node.maxLines = maxLines
        node.cachedMinHeight = -1
        node.cachedMaxHeight = -1
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeightInLinesElement) return false
        return textStyle == other.textStyle && minLines == other.minLines && maxLines == other.maxLines
    }

    /**
     * Built as (style hash * 31 + minLines) * 31 + maxLines from the same fields equals checks.
     */
    override fun hashCode(): Int = (textStyle.hashCode() * 31 + minLines) * 31 + maxLines

    override fun update(
        node: HeightInLinesNode
    ) {
        val styleChanged = node.textStyle != textStyle

        val minLinesChanged = node.minLines != minLines

        val maxLinesChanged = node.maxLines != maxLines

        if (styleChanged || minLinesChanged || maxLinesChanged) {
            node.textStyle = textStyle
            node.minLines = minLines
            node.maxLines = maxLines
            // The merged style is rebuilt only on this change path, using the resolver from the
            // node's static local value.
            node.mergedStyle = CommonUtils.mergeTextConfig(textStyle, node.requireStaticLocalValue().resolver)
            node.isDirty = true
            // Requested after all fields and the merged style are set, so the next measurement
            // reads the new values.
            node.requireStaticLocalValue().requestRemeasure()
        }
    }

    override fun inspectableProperties(inspectorInfo: InspectorInfo) {
        inspectorInfo.name = "heightInLines"
        // minLines is widened back to Int before it is reported.
        inspectorInfo.properties.put(minLines.toInt(), "minLines")
        inspectorInfo.properties.put(maxLines, "maxLines")
        inspectorInfo.properties.put(textStyle, "textStyle")
    }
}
