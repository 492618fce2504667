/*
 * Handles pointer input by delegating gesture detection to PointerGestures, with a dispatcher that
 * bundles the drag event callback and the two mutable state holders.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler(
    @JvmField val onDrag: (MediaController.Event) -> Unit,
    @JvmField val onDragStart: MutableState,
    @JvmField val onDragEnd: MutableState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The receiver scope is passed explicitly so that detection runs on this handler's pointer
        // input.
        PointerGestures.detectGestures(this, null, LambdaDispatcher5(onDrag, onDragStart, onDragEnd))
    }
}
