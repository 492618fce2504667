/*
 * Turns each gesture's first pointer press into a request to show a context menu, handing the host
 * the press position from a loop that waits for one gesture after another.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that asks [menuHandler] to show its context menu at the pressed position.
 */
internal class ContextMenuPointerHandler(val menuHandler: ContextMenuHost) :
    PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val showContextMenu: (Offset) -> Unit = menuHandler::tryShowContextMenu
        forEachGesture {
            awaitPointerEventScope {
                // Passing false means a press already consumed by another handler still opens the
                // menu.
                val down = awaitFirstDown(requireUnconsumed = false)
                showContextMenu(down.position)
            }
        }
    }
}
