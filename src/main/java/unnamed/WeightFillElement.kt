/*
 * A Compose modifier element that carries a weight and a fill flag to a WeightFillNode. create
 * builds a node with both values and update copies them onto an existing node. equals and hashCode
 * compare the same two values, which lets Compose tell whether the element changed and update must
 * run.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class WeightFillElement(
    val weight: Float,
    val fill: Boolean,
) : ModifierNodeElement<WeightFillNode>() {
    override fun create(): WeightFillNode {
        val node = WeightFillNode()
        node.weight = weight
        node.fill = fill
        return node
    }

    override fun update(node: WeightFillNode) {
        node.weight = weight
        node.fill = fill
    }

    override fun InspectorInfo.inspectableProperties() {
        // The inspector shows weight as the element's value and lists both properties by name.
        name = "weight"
        value = weight
        properties["weight"] = weight
        properties["fill"] = fill
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? WeightFillElement ?: return false

        return weight == otherElement.weight && fill == otherElement.fill
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        return result
    }
}
