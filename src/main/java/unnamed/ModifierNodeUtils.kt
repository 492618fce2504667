/*
 * Invalidates the layer of the node's coordinator, but only while the node is attached.
 */
package unnamed

fun updateIfAttached(node: DrawingNode) {
    if (node.node.isAttached) {
        node.requireCoordinator(1).invalidateLayer()
    }
}
