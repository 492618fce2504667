/*
 * Installs drag detection on a pointer input scope. With a non-null DragTarget, it converts the
 * drag threshold to pixels and passes detectDragWithSlop four handlers for start, end, cancel and
 * drag, all given the same pressFlow holder.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class GestureHandler(
    val state: DragTarget?,
    val onPress: MutableValueHolder<*>,
    val onRelease: MutableValueHolder<*>,
    val pressFlow: MutableValueHolder<GesturePoint>,
    val onDragStart: MutableValueHolder<*>,
    val onDragEnd: MutableValueHolder<*>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // With no target, the handler returns at once and detects nothing.
        val state = this@GestureHandler.state ?: return
        // toPx uses the scope's density, so the slop in pixels follows the screen density.
        val slopPx = GestureDefaults.dragThreshold.toPx()
        val pressFlow = this@GestureHandler.pressFlow
        detectDragWithSlop(
            DragStartHandler(state, onPress, onRelease, slopPx, pressFlow),
            DragEndHandler(pressFlow, 2.toByte()),
            DragCancelHandler(pressFlow, 1.toByte()),
            DragHandler(onDragStart, state, onDragEnd, pressFlow, 1.toByte())
        )
    }
}
