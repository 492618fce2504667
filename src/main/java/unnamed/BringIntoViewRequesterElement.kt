/*
 * Wraps a BringIntoViewRequester as a Compose modifier element. create builds a node holding the
 * requester. Equality and hash depend only on the requester, so Compose calls update only when the
 * requester changes. update then moves the node from the old requester's modifier set to the new
 * one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class BringIntoViewRequesterElement(
    val requester: BringIntoViewRequester
) : ModifierNodeElement<BringIntoViewRequesterNode>() {
    override fun create(): BringIntoViewRequesterNode = BringIntoViewRequesterNode().apply { requester = this@BringIntoViewRequesterElement.requester }

    override fun equals(other: Any?): Boolean = this === other || (other is BringIntoViewRequesterElement && requester == other.requester)

    override fun hashCode(): Int = requester.hashCode()

    override fun InspectorInfo.inspectableProperties() = Unit.also { name = "bringIntoViewRequester"; properties["bringIntoViewRequester"] = requester }

    /**
     * Unregisters the node from the old requester's modifiers before registering it with the new
     * one, so a swap leaves it tracked by the current requester only. Requesters that are not
     * BringIntoViewRequesterImpl are assigned without any registration.
     */
    override fun update(node: BringIntoViewRequesterNode) {
        val oldRequester = node.requester
        if (oldRequester is BringIntoViewRequesterImpl) {
            oldRequester.modifiers.remove(node)
        }
        val newRequester = requester
        if (newRequester is BringIntoViewRequesterImpl) {
            newRequester.modifiers.add(node)
        }
        node.requester = newRequester
    }
}
