package unnamed

class DrawOffsetLambda(
    private val sizeTransformNode: ContentTransitionScope.SizeTransformNode<Any?>,
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Aligns the content's size inside the node's size and places it there. The direction is fixed
     * to Ltr, so start alignment always means left.
     */
    override fun invoke(receiver: Placeable.PlacementScope) {
        val lookaheadPlaceable = sizeTransformNode.placeable
        val lookaheadSize = sizeTransformNode.size
        val alignment = sizeTransformNode.scope.alignment
        // The placeable's size is packed as width in the high and height in the low 32 bits
        Placeable.PlacementScope.placeAt(
            receiver,
            lookaheadPlaceable,
            alignment.align(
                (lookaheadPlaceable.height.toLong() and 0xFFFFFFFFL) or (lookaheadPlaceable.width.toLong() shl 32),
                lookaheadSize,
                LayoutDirection.Ltr
            )
        )
    }
}
