/*
 * Compose modifier element for padding on four sides, with RTL awareness always on. Construction
 * rejects negative values. create builds a PaddingNode and update copies the same fields onto an
 * existing one, so the two must stay in step. equals and hashCode compare the four sides and the
 * RTL flag, letting Compose skip updates when an equal element is supplied again.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Modifier element that applies padding on each side.
 */
private class PaddingElement(
	val start: Float,
	val top: Float,
	val end: Float,
	val bottom: Float,
	val inspector: Function1<InspectorInfo, Unit>
) : ModifierNodeElement<PaddingNode>() {
	val rtlAware: Boolean = true

	init {
		// Each side must be zero or positive, or NaN; for example a start of -1f fails with
		// "Padding must be non-negative", while NaN passes.
		if (!((start >= 0f || start.isNaN()) and (top >= 0f || top.isNaN()) and
				(end >= 0f || end.isNaN()) and (bottom >= 0f || bottom.isNaN()))) {
			Layout2.illegalArgument("Padding must be non-negative")
		}
	}

	override fun create(): PaddingNode {
		val node = PaddingNode()
		node.start = start
		node.top = top
		node.end = end
		node.bottom = bottom
		node.rtlAware = rtlAware
		return node
	}

	override fun update(node: PaddingNode) {
		node.start = start
		node.top = top
		node.end = end
		node.bottom = bottom
		node.rtlAware = rtlAware
	}

	override fun inspectableProperties(inspectorInfo: InspectorInfo) = inspector(inspectorInfo)

	override fun equals(other: Any?): Boolean {
		val otherModifier = other as? PaddingElement ?: return false
		// Sides are compared through DpComparison rather than ==; hashCode combines the same five
		// fields with the usual 31 multiplier.
		return DpComparison.areEqual(start, otherModifier.start) &&
			DpComparison.areEqual(top, otherModifier.top) &&
			DpComparison.areEqual(end, otherModifier.end) &&
			DpComparison.areEqual(bottom, otherModifier.bottom) &&
			rtlAware == otherModifier.rtlAware
	}

	override fun hashCode(): Int {
		var result = start.hashCode()
		result = 31 * result + top.hashCode()
		result = 31 * result + end.hashCode()
		result = 31 * result + bottom.hashCode()
		result = 31 * result + rtlAware.hashCode()
		return result
	}
}
