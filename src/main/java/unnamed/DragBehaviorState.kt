/*
 * Holds drag state whose deltas pass through scaleFunction. Drags run one at a time under a
 * priority lock, and isDragging is true while a drag block runs. Each delegated dragBy also
 * records whether the consumed amount went forward or backward.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class DragBehaviorState(
    val scaleFunction: (Float) -> Float,
) : DragState {

    val mutatorMutex = MutationLock()
    val dragDelegate = object : DragDelegate {
        override fun dragBy(pixels: Float): Float {
            // A NaN delta consumes nothing and leaves the direction flags unchanged.
            if (pixels.isNaN()) return 0f

            val consumed = scaleFunction(pixels)

            isForward.value = consumed > 0f
            isBackward.value = consumed < 0f

            return consumed
        }
    }

    /**
     * Raw dispatch skips both the lock and the direction tracking.
     */
    override fun dispatchRawDrag(pixels: Float): Float = scaleFunction(pixels)

    override suspend fun drag(
        dragPriority: MutationPriority,
        block: suspend DragDelegate.() -> Unit
    ) {
        coroutineScope {
            mutatorMutex.mutateWith(dragDelegate, dragPriority) {
                isDraggingState.value = true
                try {
                    this.block()
                } finally {
                    // Runs in finally, so a cancelled or failing block still clears the dragging
                    // flag.
                    isDraggingState.value = false
                }
            }
        }
    }

    val isDraggingState = CursorUtil.mutableStateOf(false)

    override val isDragging: Boolean get() = isDraggingState.value

    val isForward = CursorUtil.mutableStateOf(false)
    val isBackward = CursorUtil.mutableStateOf(false)
}
