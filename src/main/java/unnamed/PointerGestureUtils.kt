/*
 * Runs a gesture block over and over inside one pointer event scope, and between runs waits until
 * every pointer is lifted, so a new gesture never starts mid-press. awaitAllPointersUp checks the
 * current event first, so it returns at once when nothing is pressed.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun AwaitPointerEventScope.awaitAllPointersUp(
    pass: PointerEventPass,
) {
    var event = currentEvent
    while (event.changes.any { it.pressed }) {
        event = awaitPointerEvent(pass = pass)
    }
}

suspend fun PointerInputScope.awaitEachGesture(
    block: suspend AwaitPointerEventScope.() -> Unit,
) {
    // The context is captured before entering the event scope, so the loop tests the caller's
    // context.
    val currentContext = currentCoroutineContext()
    awaitPointerEventScope {
        while (true) {
            if (!currentContext.isActive) {
                break
            }

            try {
                block()
                awaitAllPointersUp(pass = PointerEventPass.Final)
            } catch (e: CancellationException) {
                // A cancelled gesture with a live caller restarts after release; a cancelled
                // caller rethrows, which ends the loop.
                if (currentContext.isActive) {
                    // The current gesture was canceled but the parent scope is still
                    // active: wait for all pointers to be up before the next gesture.
                    awaitAllPointersUp(pass = PointerEventPass.Final)
                } else {
                    throw e
                }
            }
        }
    }
}
