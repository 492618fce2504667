/*
 * Modifier element that attaches an indication instance, built by the factory from the interaction
 * source, to an IndicationNode by delegation. Compose compares elements with equals, which checks
 * both inputs, to decide whether to keep an existing node and call update. Update then swaps the
 * old delegated instance for a new one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

private class IndicationModifierElement(
    private val interactionSource: StatusFlowProvider,
    private val indication: IndicationFactory,
) : ModifierNodeElement<IndicationNode>() {
    override fun create(): IndicationNode {
        val instance = indication.createInstance(interactionSource)
        return IndicationNode().apply {
            indicationInstance = instance
            delegate(instance)
        }
    }

    override fun update(node: IndicationNode) {
        val instance = indication.createInstance(interactionSource)
        // The previous instance is undelegated before the new one is delegated, so only one
        // instance stays attached to the node.
        node.undelegate(node.indicationInstance)
        node.indicationInstance = instance
        node.delegate(instance)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "indication"
        properties.set("interactionSource", interactionSource)
        properties.set("indication", indication)
    }

    /**
     * The hash combines the same two fields that equals compares, so the two stay consistent.
     */
    override fun hashCode(): Int =
        31 * interactionSource.hashCode() + indication.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicationModifierElement) return false
        return interactionSource == other.interactionSource &&
            indication == other.indication
    }
}
