/*
 * Wraps a horizontal alignment as a node element: create builds a StateNodeElement holding it,
 * update overwrites the value on an existing node, and equality follows the alignment.
 */
package unnamed

class AlignmentModifierElement(
    val alignment: AlignmentBias.Horizontal
) : NodeElement<StateNodeElement>() {
    override fun create(): StateNodeElement {
        return StateNodeElement().also {
            it.deferredStateHolder = alignment
        }
    }

    override fun update(node: StateNodeElement) {
        node.deferredStateHolder = alignment
    }

    override fun InspectionInfo.inspectableProperties() {
        name = "align"
        value = alignment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignmentModifierElement) return false
        return alignment == other.alignment
    }

    override fun hashCode(): Int {
        // Hashes only the bias, while equals compares the whole alignment.
        return alignment.bias.hashCode()
    }
}
