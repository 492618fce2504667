/*
 * Runs block while the owner's snapshot observer records its state reads under the node's owner
 * scope.
 */
package unnamed

import androidx.compose.ui.Modifier

fun <T> observeOwnerSnapshotReads(node: T, block: () -> Unit)
        where T : Modifier.Node, T : ReadObserverNode {
    // The scope is created once and then cached on the node.
    val scope = node.ownerScope
        ?: ModifierNodeOwnerScope(node).also {
            node.ownerScope = it
        }
    requireOwner(node).snapshotObserver.stateObserver.observeReads(
        scope,
        ModifierNodeOwnerScope.ownerSelector,
        block
    )
}
