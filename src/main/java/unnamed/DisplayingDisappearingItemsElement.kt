/*
 * Modifier element that creates a DisappearingItemsNode bound to a LazyItemAnimator. When it is
 * updated with a different animator, an attached node is moved over to the new one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data class DisplayingDisappearingItemsElement(
    val animator: LazyItemAnimator<*>,
) : ModifierNodeElement<DisappearingItemsNode>() {

    override fun create(): DisappearingItemsNode {
        val node = DisappearingItemsNode(0)
        node.animator = animator
        return node
    }

    override fun update(node: DisappearingItemsNode) {
        // Only an attached node with a changed animator is rebound. The old animator's animations
        // are unregistered and its lookahead state is reset before the new animator takes the
        // node.
        if (node.animator != animator && node.node.isAttached) {
            node.animator.run {
                unregisterAnimations()
                animatedItemsBeforeLookahead = null
                scopeHash = -1
            }
            animator.displayingNode = node
            node.animator = animator
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "DisplayingDisappearingItemsElement"
    }
}
