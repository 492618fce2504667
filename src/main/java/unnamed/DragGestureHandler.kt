package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler(
    @JvmField val onDrag: (MediaController.Event) -> Unit,
    @JvmField val onDragStart: MutableValue,
    @JvmField val onDragEnd: MutableValue
) : PointerInputEventHandler {
    /**
     * Runs for each pointer input session, routing all three callbacks through one detector.
     */
    override suspend fun PointerInputScope.invoke() {
        PointerGestures.detectGestures(this, null, LambdaDispatcher5(onDrag, onDragStart, onDragEnd))
    }
}
