/*
 * Runs a drag block through the handler's input queue with the given priority.
 */
package unnamed

class DefaultDraggableDragCoroutine(
    private val handler: InputEventHandler,
    private val dragPriority: Dispatchers2,
    private val block: suspend (DragScope) -> Unit,
) {

    suspend fun run() {
        handler.inputQueue.mutate(handler.dispatcher, dragPriority, block)
    }
}
