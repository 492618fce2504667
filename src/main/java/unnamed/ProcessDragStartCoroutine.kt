/*
 * Calls processDragStart on the node with null and returns its result.
 */
package unnamed

class ProcessDragStartCoroutine(private val node: DragGestureNode) {
    suspend fun run(): Any? = node.processDragStart(null)
}
