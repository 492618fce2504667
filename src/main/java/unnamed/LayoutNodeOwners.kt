/*
 * Resolves a LayoutNode's Owner and throws when the node is not attached. It also holds a default
 * provider created once with the object.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

object LayoutNodeOwners {
    val defaultOwnerProvider: Provider3 = ProviderFactory.create()

    fun getOwner(node: LayoutNode): Owner {
        return node.owner ?: throw PreconditionErrors.nullCheckFailure("LayoutNode should be attached to an owner")
    }
}
