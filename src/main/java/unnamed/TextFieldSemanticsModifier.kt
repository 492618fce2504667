/*
 * Creates and updates a TextFieldSemanticsNode from the text field's value, state, flags and
 * collaborators. create copies every parameter into a new node and points the selection manager's
 * onUpdate at that node. update copies the parameters into an existing node and asks the owner to
 * refresh semantics only when certain inputs changed. hashCode and toString are written by hand
 * and keep an isPassword slot fixed at false.
 */
package unnamed

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * Element for text field semantics
 */
private data class TextFieldSemanticsModifier(
  private val transformedText: TransformedText,
  private val value: TextFieldValue,
  private val state: TimelineState,
  private val readOnly: Boolean,
  private val enabled: Boolean,
  private val offsetMapping: OffsetMapping,
  private val manager: TextFieldSelectionManager,
  private val imeOptions: ImeOptions,
  private val focusRequester: FocusRequester,
) : ModifierNodeElement<TextFieldSemanticsNode>() {
  override fun create() = TextFieldSemanticsNode().also { node ->
    node.transformedText = transformedText
    node.value = value
    node.state = state
    node.readOnly = readOnly
    node.enabled = enabled
    node.offsetMapping = offsetMapping
    node.manager = manager
    node.imeOptions = imeOptions
    node.focusRequester = focusRequester
    manager.onUpdate = NodeInvokable(node, 1)
  }

  override fun update(node: TextFieldSemanticsNode) {
    // The old values are captured before the node is overwritten, because the checks below compare
    // old against new.
    val oldEnabled = node.enabled
    // Selectable means enabled and not read-only; for example, a field that is enabled but
    // read-only is not selectable.
    val oldSelectable = oldEnabled && !node.readOnly

    val oldIme = node.imeOptions
    val oldManager = node.manager

    val newSelectable = enabled && !readOnly

    node.transformedText = transformedText
    node.value = value
    node.state = state
    node.readOnly = readOnly
    node.enabled = enabled
    node.offsetMapping = offsetMapping
    node.manager = manager
    node.imeOptions = imeOptions
    node.focusRequester = focusRequester

    // Semantics are invalidated when enabled, selectability or IME options change, and also on
    // every update where value.selection is not collapsed.
    if (oldEnabled != enabled || oldSelectable != newSelectable || oldIme != imeOptions || !Offset.isCollapsed(value.selection)) {
      requireOwner(node).invalidateSemantics()
    }

    // Only a different manager gets a new onUpdate callback bound to this node; an unchanged
    // manager keeps the callback it already has.
    if (oldManager != manager) {
      manager.onUpdate = SemanticsInvokable(node, 0)
    }
  }

  override fun hashCode(): Int {
    var result = transformedText.hashCode()
    result = 31 * result + value.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + readOnly.hashCode()
    result = 31 * result + enabled.hashCode()
    // isPassword is always false
    result = 31 * result + false.hashCode()
    result = 31 * result + offsetMapping.hashCode()
    result = 31 * result + manager.hashCode()
    result = 31 * result + imeOptions.hashCode()
    result = 31 * result + focusRequester.hashCode()
    return result
  }

  override fun toString(): String =
    "CoreTextFieldSemanticsModifier(transformedText=$transformedText, value=$value, state=$state, readOnly=$readOnly, enabled=$enabled, isPassword=false, offsetMapping=$offsetMapping, manager=$manager, imeOptions=$imeOptions, focusRequester=$focusRequester)"

  /**
   * Reports no properties to the inspector.
   */
  override fun InspectorInfo.inspectableProperties() = Unit
}
