/*
 * Modifier element that creates and updates a ToggleCallbackNode from a merge flag and a
 * configuration block. It can also build a fresh semantics configuration, which it uses to fill
 * inspector properties.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class SemanticsModifierElement(
    private val mergeDescendants: Boolean,
    private val configBlock: SemanticsReceiver.() -> Unit
) : ModifierNodeElement<ToggleCallbackNode>(), SemanticsConfigSource {
    override fun create() = ToggleCallbackNode(mergeDescendants, false, configBlock)

    override fun update(node: ToggleCallbackNode) {
        node.enabled = mergeDescendants
        node.onChanged = configBlock
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "semantics"
        properties.put("mergeDescendants", mergeDescendants)
        addSemanticsProperties(this, buildConfiguration())
    }

    override fun buildConfiguration() =
        SemanticsConfig().apply {
            this.isMergingDescendants = mergeDescendants
            configBlock()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsModifierElement) return false
        // Lambdas compare by identity, so passing a new lambda instance makes the elements unequal
        // and leads Compose to call update on the node.
        return mergeDescendants == other.mergeDescendants &&
            configBlock === other.configBlock
    }

    override fun hashCode(): Int {
        var result = mergeDescendants.hashCode()
        // Uses the usual 31-multiplier combination over the same two fields equals compares, so
        // equal elements hash alike.
        result = 31 * result + configBlock.hashCode()
        return result
    }
}
