package unnamed

internal data class LayoutIdElement(val layoutId: Any) :
    NodeElement<LayoutIdNode>() {
    /**
     * A reused node gets the new layoutId here. create() sets it the same way on a fresh node.
     */
    override fun update(node: LayoutIdNode) {
        node.layoutId = layoutId
    }

    override fun InspectionInfo.inspectableProperties() {
        name = "layoutId"
        value = layoutId
    }

    override fun create() = LayoutIdNode().also { it.layoutId = layoutId }
}
