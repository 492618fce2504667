package unnamed

/**
 * Node element that hands its [block] to a graphics layer node.
 *
 * Equality compares the [block] by identity.
 */
private class GraphicsLayerElement(
    val block: LayerScope.() -> Unit,
) : NodeElement<BlockLayerNode>() {
    override fun create(): BlockLayerNode = BlockLayerNode(block)

    override fun update(node: BlockLayerNode) {
        node.block = block
        // An attached node also pushes the new block to its wrapped coordinator.
        if (node.node.isAttached) {
            // A detached node only stores the block, and the coordinator is refreshed only once it
            // is attached.
            node.coordinatorOfKind(2).wrappedCoordinator?.refreshLayerBlock(true, block)
        }
    }

    override fun InspectionInfo.inspectableProperties() {
        name = "graphicsLayer"
        properties["block"] = block
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GraphicsLayerElement) return false

        // A new lambda instance compares unequal even if it has the same body, so it leads to
        // update.
        return block === other.block
    }

    override fun hashCode(): Int = block.hashCode()
}
