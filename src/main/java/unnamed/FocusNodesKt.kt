package unnamed

internal fun FocusTargetNode.findFocusedNode(): FocusTargetNode? =
    requireOwner().focusOwner.i()?.takeIf { it.isAttached }

internal fun FocusTargetNode.findFocusTarget(): FocusTargetNode? {
    // A detached node has no children worth searching, so it reports no target.
    if (!node.isAttached) return null

    // Returns the first attached child target that is not inactive.
    visitChildren(Nodes.FocusTarget) {
        if (it.node.isAttached) {
            when (it.E1()) {
                FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured -> return it
                FocusStateImpl.Inactive -> Unit
            }
        }
    }
    // Reached when there are no child targets or every attached one is Inactive.
    return null
}

internal val FocusTargetNode.isLaidOut: Boolean
    get() =
        coordinator?.layoutNode?.i() == true &&
                coordinator?.layoutNode?.d() == true

// Bounds of this node measured against its attached root coordinates.
internal fun FocusTargetNode.getBoundsInRoot(): Rect {
    // Detached nodes or roots give Rect.Zero instead of failing.
    if (!isAttached) return Rect.Zero
    val rootCoordinates = coordinator?.findRootCoordinates()?.takeIf { it.isAttached }
        ?: return Rect.Zero
    return C1(rootCoordinates)
}
