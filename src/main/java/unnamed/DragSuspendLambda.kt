/*
 * Builds a drag block that passes each delta delivered by forEachDelta to the scrolling logic's
 * dispatchDragDelta.
 */
package unnamed

internal fun scrollableDragBlock(
    forEachDelta: suspend ((dragDelta: DragEvent.DragDelta) -> Unit) -> Unit,
    scrollingLogic: ScrollingLogic
): suspend DragScope.() -> Unit = with(scrollingLogic) {
    val block: suspend DragScope.() -> Unit = {
        forEachDelta { dragDelta -> dispatchDragDelta(dragDelta) }
    }
    block
}
