package unnamed

fun <T> observeOwnerSnapshotReads(node: T, block: () -> Unit)
        where T : Modifier2.ModifierNode, T : ReadObserverNode {
    // The scope is created once and stored on the node, so later calls reuse it.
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
