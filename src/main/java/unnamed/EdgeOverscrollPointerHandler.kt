/*
 * Follows one pressed pointer through each gesture and copies its id and position into the
 * overscroll effect. Tracking starts at the first down and then reads Main-pass events. The
 * tracked pointer is kept while it stays pressed; otherwise the first pressed pointer takes over.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

class EdgeOverscrollPointerHandler(
    val overscrollEffect: AndroidEdgeEffectOverscrollEffect
) : PointerInputEventHandler {
    override suspend fun ComposeInputHost.invoke() {
        awaitEachGesture {
            // requireUnconsumed = false lets tracking start even when another handler has already
            // consumed the down event.
            val firstDown = awaitFirstDown(
                requireUnconsumed = false
            )
            overscrollEffect.pointerId = firstDown.id
            overscrollEffect.pointerPosition = firstDown.position
            var event: PointerEvent = awaitPointerEvent(PointerEventPass.Main)
            while (true) {
                val pressedPointers = event.changes.filter { it.pressed }
                val targetPointer = pressedPointers.find { it.id == overscrollEffect.pointerId }
                    ?: pressedPointers.firstOrNull()
                if (targetPointer != null) {
                    overscrollEffect.pointerId = targetPointer.id
                    overscrollEffect.pointerPosition = targetPointer.position
                }
                if (pressedPointers.isEmpty()) {
                    // Once every pointer is up, the id is set to -1 to mark that nothing is
                    // tracked, and the gesture ends.
                    overscrollEffect.pointerId = -1L
                    break
                }
                event = awaitPointerEvent(PointerEventPass.Main)
            }
        }
    }
}
