/*
 * Compose modifier element that binds a text field's state and selection manager to a text input
 * service adapter. create builds the node from the three values. When a new element differs by
 * equals, update moves an attached node from its old adapter to the new one and refreshes the
 * other two references. Equality and hashing over all three fields let Compose skip update when
 * nothing changed.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.node.ModifierNodeElement

internal class LegacyAdaptingPlatformTextInputModifier(
    internal val serviceAdapter: TextInputServiceAdapter,
    internal val legacyTextFieldState: TimelineState,
    internal val textFieldSelectionManager: TextFieldSelectionManager,
) : ModifierNodeElement<LegacyAdaptingPlatformTextInputModifierNode>() {

    override fun create(): LegacyAdaptingPlatformTextInputModifierNode =
        LegacyAdaptingPlatformTextInputModifierNode(
            serviceAdapter,
            legacyTextFieldState,
            textFieldSelectionManager
        )

    override fun update(node: LegacyAdaptingPlatformTextInputModifierNode) {
        // An attached node first stops input and unregisters from the old adapter, so that adapter
        // no longer holds the node before the new adapter claims it.
        if (node.isAttached) {
            (node.serviceAdapter as PlatformTextInputServiceAdapter).stopInput()
            node.serviceAdapter.unregisterModifier(node)
        }
        node.serviceAdapter = this.serviceAdapter
        if (node.isAttached) {
            with(node.serviceAdapter) {
                // The new adapter may hold only one session; if one is already set, this fails
                // instead of overwriting it.
                if (session != null) throwIllegalStateException("Expected textInputModifierNode to be null")
            }
            node.serviceAdapter.session = node
        }
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    /**
     * Left empty, so inspection tools see no properties.
     */
    override fun InspectorInfo.inspectableProperties() {
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputModifier) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(" +
                "serviceAdapter=$serviceAdapter, " +
                "legacyTextFieldState=$legacyTextFieldState, " +
                "textFieldSelectionManager=$textFieldSelectionManager)"
    }
}
