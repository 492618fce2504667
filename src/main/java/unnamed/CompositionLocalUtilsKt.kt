/*
 * Reads a composition-local value through the node's layout node, and refuses when the modifier
 * node is not attached.
 */
package unnamed

fun <T> MarkerInterface.readCompositionLocal(local: StateFlowBuilder<T>): T {
    if (!node.isAttached) {
        Preconditions.throwIllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.")
    }
    return NodeChainUtils.requireLayoutNode(this).localMap.get(local)
}
