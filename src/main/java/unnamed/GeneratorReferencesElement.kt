/*
 * Compose modifier element that builds a ListScrollState node, then on later compositions pushes
 * new arguments into that node instead of replacing it.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class GeneratorReferencesElement(
    val source: () -> ItemSource,
    val binding: SemanticsState,
    val scope: Orientation2,
    val enabled: Boolean,
) : ModifierNodeElement<ListScrollState>() {
    override fun create(): ListScrollState =
        ListScrollState(source, binding, scope, enabled)

    override fun update(node: ListScrollState) {
        node.source = source
        node.delegate = binding

        // Scope is compared by identity, so only a different instance refreshes the node chain.
        if (node.scope !== scope) {
            node.scope = scope
            nodeChainOf(node).refreshNodes()
        }
        // The node is told about the enabled change before the chain refresh.
        if (node.enabled != enabled) {
            node.enabled = enabled
            node.onEnabledChanged()

            nodeChainOf(node).refreshNodes()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratorReferencesElement) return false

        // Source and scope match only by reference, so a new lambda or scope instance makes the
        // elements unequal and leads to update.
        return source === other.source &&
                binding == other.binding &&
                scope === other.scope &&
                enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = source.hashCode()

        result = 31 * result + binding.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + enabled.hashCode()
        // The constant false term changes every hash equally, so equal elements still hash alike.
        result = 31 * result + false.hashCode()

        return result
    }

    override fun InspectorInfo.inspectableProperties() {}
}
