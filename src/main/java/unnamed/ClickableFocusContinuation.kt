/*
 * Emits an unfocus interaction paired with the given focus on the clickable node's interaction
 * source, and does nothing when that source is null.
 */
package unnamed

internal class ClickableFocusContinuation(
    private val clickableNode: AbstractClickableNode,
    private val focus: FocusInteraction.Focus
) {
    suspend fun invokeSuspend() {
        val interactionSource = clickableNode.interactionSource
        interactionSource?.emit(FocusInteraction.Unfocus(focus))
    }
}
