/*
 * Moves the text cursor while its handle is dragged, driving a SelectionController through the
 * PlaybackCallback hooks. onProgress anchors the drag at the handle's current layout position and
 * zeroes the running distance. Each onSeek adds its delta to that distance and pushes a new value
 * when the cursor lands on a different offset. onComplete and onStop clear the drag state, and
 * onSeek relies on the start position that onProgress set.
 */
package unnamed

class CursorDragListener(
    private val selectionState: SelectionController,
) : PlaybackCallback {
    override fun onStart() {}

    override fun onProgress(elapsed: Long, details: DragContext) {
        val manager = selectionState
        val cursorPosition = HandleCoordinates.adjust(manager.handlePosition(true))
        manager.fieldState?.layoutResult()?.let { layoutResult ->
            val newOffset = layoutResult.toLayoutOffset(cursorPosition)
            manager.dragStartPosition = newOffset
            manager.setCurrentDragPosition(ChangeEvent(newOffset))
            // If no layout result is available, nothing is anchored and the previous drag state is
            // left in place.
            manager.dragTotalDistance = 0L
            manager.setDraggingHandle(SelectionHandle.Cursor)
            manager.updateToolbar(false)
        }
    }

    override fun onComplete() {
        selectionState.setDraggingHandle(null)
        selectionState.setCurrentDragPosition(null)
    }

    override fun onSeek(progress: Long) {
        val manager = selectionState
        manager.dragTotalDistance = ChangeEvent.sum(manager.dragTotalDistance, progress)
        // The delta is accumulated even when there is no layout, so it still counts once a layout
        // result appears.
        val layoutResult = manager.fieldState?.layoutResult() ?: return
        val newOffset = ChangeEvent.sum(manager.dragStartPosition, manager.dragTotalDistance)
        manager.setCurrentDragPosition(ChangeEvent(newOffset))
        val offsetMapper = manager.offsetMapper
        val dragPosition = manager.currentDragPosition()!!
        // The layout offset is mapped back to an original-text offset; start equals end, so the
        // selection is a collapsed cursor.
        val selectionStart = offsetMapper.toOriginal(layoutResult.offsetForPosition(dragPosition.packed, true))
        val updatedSelection = LineSpanIndex.pack(selectionStart, selectionStart)

        // Only a changed cursor position triggers haptics and onValueChange, so moves within one
        // character do nothing.
        if (!SelectionRange.rangesEqual(updatedSelection, manager.currentValue().selection)) {
            val fieldState = manager.fieldState

            if (fieldState == null || fieldState.feedbackEnabled.value) {
                manager.haptics?.perform(9)
            }

            manager.onValueChange.invoke(SelectionController.createValue(manager.currentValue().text, updatedSelection))
            manager.lastRange = SelectionRange(updatedSelection)
        }
    }

    override fun onCancel() {}

    override fun onStop() {
        selectionState.setDraggingHandle(null)
        selectionState.setCurrentDragPosition(null)
    }
}
