/*
 * Modifier element that wraps a ParentSemanticsProperties in a CallbackModifierNode. create builds
 * the node, and update swaps in the current properties and calls dispatchUpdate on the node's
 * coordinator. Two elements are equal only when they hold the very same properties object.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo

class LazyAppBarLayoutStateDelegate(
    val composition: ParentSemanticsProperties
) : ModifierElement<CallbackModifierNode>() {

    override fun create(): CallbackModifierNode =
        CallbackModifierNode(composition)

    override fun update(node: CallbackModifierNode) {
        node.callback = composition
        node.requireCoordinator().dispatchUpdate()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "parentSemantics"
        properties["properties"] = composition
    }

    override fun equals(other: Any?) =
        this === other ||
            (other is LazyAppBarLayoutStateDelegate && this.composition === other.composition)

    override fun hashCode() = composition.hashCode()
}
