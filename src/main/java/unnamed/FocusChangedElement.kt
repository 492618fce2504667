/*
 * A Compose modifier element that puts a focus callback on a FocusChangedNode. It sets the
 * callback when it creates the node and again in update. Equality compares the callback by
 * reference, so only the same lambda instance counts as equal. A new lambda instance makes the
 * framework call update, which swaps the callback on the existing node.
 */
package unnamed

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.ModifierNodeElement

internal class FocusChangedElement(
    private val onFocusChanged: (FocusState) -> Unit
) : ModifierNodeElement<FocusChangedNode>() {
    override fun create(): FocusChangedNode {
        val node = FocusChangedNode(0)
        node.onFocusChanged = onFocusChanged
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusChangedElement) return false
        return onFocusChanged === other.onFocusChanged
    }

    override fun hashCode(): Int = onFocusChanged.hashCode()

    override fun inspectableProperties(holder: ValueHolder) {
        holder.name = "onFocusChanged"
        holder.properties.put(onFocusChanged, "onFocusChanged")
    }

    override fun update(modifier: FocusChangedNode) {
        modifier.onFocusChanged = onFocusChanged
    }
}
