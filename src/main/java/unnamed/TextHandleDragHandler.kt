/*
 * Runs a pointer drag gesture for two resizable regions and reports their final bounds as editor
 * events. invoke creates one drag-phase holder, starting at NONE, and shares it with the four
 * handler objects passed to runDragHandlers, together with the handle and bounds states they read
 * and write. finishDrag ends a drag by reporting whatever bounds are pending and then clearing
 * them.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TextHandleDragHandler(
    val draggingHandle: DragPhase,
    val startHandleState: MutableState<DragHandle?>,
    val endHandleState: MutableState<DragHandle?>,
    val startHandlePosition: MutableState<Bounds?>,
    val endHandlePosition: MutableState<Bounds?>,
    val onUpdate: (ImageEditorViewModel2.EditorEvent) -> Unit,
    val handleRegion: Bounds,
) : PointerInputEventHandler {
    override suspend fun invoke(pointerInputScope: PointerInputScope): Unit = with(pointerInputScope) {
        val dragType = ValueHolder6<DragPhase>()
        dragType.element = DragPhase.NONE

        runDragHandlers(
            DragStartHandler(
                dragType, draggingHandle, startHandleState, endHandleState, startHandlePosition, endHandlePosition,
            ),
            CaseDispatchFunction(
                dragType, startHandlePosition, onUpdate, endHandlePosition, 6.toByte(),
            ),
            DragUpdateHandler(
                dragType, startHandlePosition, onUpdate, endHandlePosition, 5.toByte(),
            ),
            BoundsDragLambda(
                dragType,
                handleRegion,
                startHandlePosition,
                startHandleState,
                endHandlePosition,
                endHandleState,
            ),
        )
    }

    companion object {
        /**
         * Start bounds become ResizePhotoRectChanged and end bounds ResizeArtboardChanged; a null
         * one sends nothing.
         */
        fun finishDrag(
            dragType: ValueHolder6<DragPhase>,
            startHandlePosition: MutableState<Bounds?>,
            onUpdate: (ImageEditorViewModel2.EditorEvent) -> Unit,
            endHandlePosition: MutableState<Bounds?>,
        ) {
            SelectionHandles.CORNERS
            val rect = startHandlePosition.value
            if (rect != null) {
                onUpdate(ImageEditorViewModel2.EditorEvent.ResizePhotoRectChanged(rect))
            }
            val area = endHandlePosition.value
            if (area != null) {
                onUpdate(ImageEditorViewModel2.EditorEvent.ResizeArtboardChanged(area))
            }
            // Cleared only after both events are sent, so the reported values are not lost;
            // resetting dragType to NONE returns the shared holder to its starting value.
            startHandlePosition.value = null
            endHandlePosition.value = null
            dragType.element = DragPhase.NONE
        }
    }
}
