/*
 * Modifier element that installs a measure lambda on a LayoutMeasureNode, creating the node once
 * and swapping in the lambda on updates instead of recreating the node.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints

private class LayoutElement(
    val measure: (DensityScope, FrameSource, Constraints) -> MeasureResult
) : ModifierNodeElement<LayoutMeasureNode>() {
    override fun create() = LayoutMeasureNode(0).also {
        it.measure = measure
    }

    override fun update(node: LayoutMeasureNode) {
        node.measure = measure
    }

    /**
     * Equality is by lambda identity, so a fresh lambda each composition counts as a change and
     * triggers update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutElement) return false
        return measure === other.measure
    }

    override fun hashCode(): Int {
        return measure.hashCode()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "layout"
        properties["measure"] = measure
    }
}
