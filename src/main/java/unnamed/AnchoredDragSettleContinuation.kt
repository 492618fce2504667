/*
 * Animates the drag state's offset from its current value to the position of the given anchor,
 * starting at the stored velocity; an anchor without a position (NaN) is skipped.
 */
package unnamed

private class AnchoredDragSettleContinuation(private val state: DraggableAnchorsState<Any?>, private val velocity: Float) {

    suspend operator fun invoke(scope: AnchorDragScope, anchors: AnchorPositions<Any?>, anchor: Any?) {
        val target = anchors.positionOf(anchor)
        if (!target.isNaN()) {
            val previous = FloatHolder()
            // A NaN current offset is replaced by 0, so the animation always has a numeric start.
            previous.element = if (state.offsetState.floatValue.isNaN()) 0f else state.offsetState.floatValue
            CoroutineContextUtils.animate(
                initialValue = previous.element,
                targetValue = target,
                initialVelocity = velocity,
                animationSpec = (state.dragState.current as AnchoredSheetState).animatable,
                block = ComposeLambdaDispatcher(scope, previous, 0)
            )
        }
    }

}
