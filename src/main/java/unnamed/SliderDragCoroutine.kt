/*
 * Sets isDragging, runs the gesture drag inside coroutineScope, which waits for its children, then
 * clears the flag.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

suspend fun SliderState2.runDrag(
    dragPriority: Dispatchers2,
    block: suspend DragScope.() -> Unit,
) {
    isDragging.value = true
    coroutineScope { gestureState.drag(pressedState, dragPriority, block) }
    isDragging.value = false
}
