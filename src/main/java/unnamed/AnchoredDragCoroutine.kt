package unnamed

class AnchoredDragCoroutine(
    private val state: DraggableAnchorsState<Any?>,
    private val targetValue: Any?,
    private val block: suspend (SliderState, DraggableAnchors<Any?>, Any?) -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The target is stored before the first run of block.
        state.setTargetValue(targetValue)
        // Runs the block again whenever the anchors or the target change
        Restartable.restartable(StateInputs(state, 1.toByte())) { (anchors, latestTarget) ->
            block(state.dragScope, anchors, latestTarget)
        }
    }
}
