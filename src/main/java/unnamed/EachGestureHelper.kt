package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

object EachGestureHelper {

    /**
     * Suspends until no pointer of the current event is pressed.
     */
    suspend fun awaitAllUp(scope: AwaitPointerEventScope, pass: PointerEventPass) {
        // Starts from the current event, so it returns at once when nothing is pressed.
        var event = scope.currentEvent
        while (event.changes.any { it.pressed }) {
            event = scope.awaitPointerEvent(pass)
        }
    }

    /**
     * Runs `block` once per gesture while the calling coroutine is active,
     * waiting for all pointers to be released in between. A cancellation
     * thrown during a gesture is swallowed unless the calling coroutine
     * is cancelled as well.
     */
    suspend fun awaitEachGesture(
        host: ComposeInputHost,
        block: suspend AwaitPointerEventScope.() -> Unit,
    ) {
        // Captured before entering the session so the loop checks the caller's cancellation, not
        // the session's.
        val outer = coroutineContext
        host.executeInSession {
            while (CoroutineJobs.isActiveContext(outer)) {
                try {
                    block()
                    awaitAllUp(this, PointerEventPass.Final)
                } catch (e: CancellationException) {
                    if (!CoroutineJobs.isActiveContext(outer)) {
                        throw e
                    }
                    // Waits for release so leftover pointers from the interrupted gesture don't
                    // start the next one.
                    awaitAllUp(this, PointerEventPass.Final)
                }
            }
        }
    }
}
