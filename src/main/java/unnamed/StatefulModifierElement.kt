/*
 * Describes a modifier that passes its source and enabled flag to a StatefulModifierNode. create()
 * builds a node that carries both values, and update() copies them onto an existing node.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo

/**
 * Modifier element that creates and updates a [StatefulModifierNode] for the given [source].
 */
private class StatefulModifierElement(
    val source: ModifierSource
) : ModifierElement<StatefulModifierNode>() {
    val enabled: Boolean = true
    val inspectorInfo: InspectorInfoBlock = EmptyInspectorInfo

    /**
     * enabled is fixed at true, so every node this element creates or updates ends up enabled.
     */
    override fun create(): StatefulModifierNode {
        return StatefulModifierNode().apply {
            this.source = this@StatefulModifierElement.source
            this.enabled = this@StatefulModifierElement.enabled
        }
    }

    override fun update(node: StatefulModifierNode) {
        node.source = source
        node.enabled = enabled
    }

    override fun InspectorInfo.inspectableProperties() {
        inspectorInfo
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? StatefulModifierElement ?: return false
        // source is matched by identity, not by equals, so two elements that wrap distinct but
        // equal sources are unequal. hashCode still agrees with this, because identical sources
        // give the same hash.
        return source === otherElement.source && enabled == otherElement.enabled
    }
}
