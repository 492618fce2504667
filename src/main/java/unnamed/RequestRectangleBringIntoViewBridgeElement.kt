/*
 * Compose modifier element that creates a CallbackModifierNode for a requester. On update it swaps
 * in the new requester and hands that requester the node's listener if the node is already
 * attached.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * A [ModifierNodeElement] for [CallbackModifierNode].
 */
internal class RequestRectangleBringIntoViewBridgeElement(
  val requester: TouchHandler
) : ModifierNodeElement<CallbackModifierNode>() {
  override fun create(): CallbackModifierNode {
    return CallbackModifierNode(requester)
  }

  override fun update(node: CallbackModifierNode) {
    node.callback = requester

    // An already attached node is reported to the requester right away.
    if (node.isAttached) requester.invoke(node.listener)
  }

  override fun inspectableProperties(info: ValueHolder) {
    info.name = "requestRectangleBringIntoViewBridge"
  }

  override fun equals(other: Any?): Boolean {
    // Equal only when holding the same requester instance, so Compose can skip update for an
    // unchanged requester.
    return this === other || other is RequestRectangleBringIntoViewBridgeElement &&
      requester === other.requester
  }

  override fun hashCode(): Int = requester.hashCode()
}
