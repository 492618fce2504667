/*
 * Runs the timeout for a pointer-event handler. It suspends for timeMillis in total, then resumes
 * the handler's stored continuation, if there is one, with a timeout exception.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

internal suspend fun PointerEventTimeoutCoroutine(
    timeMillis: Long,
    current: SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<Any?>
) {
    // Waits out the timeout, then fails the pending pointer-event continuation.
    delay(timeMillis - 8)
    delay(8)
    val continuation = current.continuation
    continuation?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
}
