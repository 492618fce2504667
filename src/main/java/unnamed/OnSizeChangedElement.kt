/*
 * Modifier element that creates an OnSizeChangedNode holding the callback and, on update, gives
 * the node the current callback and resets its stored size.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo

private class OnSizeChangedElement(private val onSizeChanged: (IntSizeValue) -> Unit) :
    ModifierElement<OnSizeChangedNode>() {

    override fun create() = OnSizeChangedNode(onSizeChanged)

    override fun update(node: OnSizeChangedNode) {
        node.onSizeChanged = onSizeChanged
        // Width and height both packed as Int.MIN_VALUE, so the next size counts as a change
        node.size = -9223372034707292160L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnSizeChangedElement) return false

        // Equality uses the lambda's identity, so a newly created lambda counts as a different
        // element; hashCode follows the same lambda.
        return onSizeChanged === other.onSizeChanged
    }

    override fun hashCode(): Int = onSizeChanged.hashCode()

    override fun inspectableProperties(inspectorInfo: InspectorInfo) {
        inspectorInfo.name = "onSizeChanged"
        inspectorInfo.properties.add(onSizeChanged, "onSizeChanged")
    }

}
