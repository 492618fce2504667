/*
 * Suspends each withFrameNanos caller until the next Choreographer frame, then resumes it with the
 * result of its callback for that frame time. If the given choreographer is the one the shared
 * FrameDispatcher holds, callbacks go into the dispatcher's list under its lock, and one dispatch
 * callback is posted for them. Otherwise each callback is posted on its own. Cancelling the caller
 * removes its callback from wherever it was queued.
 */
package unnamed

import android.view.Choreographer
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AndroidFrameClock(
    private val choreographer: Choreographer,
    private val state: FrameDispatcher,
) : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return suspendCancellableCoroutine { co ->
            val callback = FrameCallbackContinuation(co, onFrame)

            if (state.choreographer != choreographer) {
                // Different choreographer, post frame callback directly.
                choreographer.postFrameCallback(callback)
                co.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
            } else {
                // Same choreographer: queue the callback on the dispatcher and
                // post its frame callback once until the frame runs.
                synchronized(state.lock) {
                    state.frameCallbacks.add(callback)
                    // The dispatch callback is posted only while no frame is scheduled, so callers
                    // arriving in the same frame join the list without posting it again.
                    if (!state.frameScheduled) {
                        state.frameScheduled = true
                        state.choreographer.postFrameCallback(state.dispatchFrameCallback)
                    }
                }
                co.invokeOnCancellation {
                    synchronized(state.lock) {
                        state.frameCallbacks.remove(callback)
                    }
                }
            }
        }
    }

    private class FrameCallbackContinuation<R>(
        private val cont: CancellableContinuation<R>,
        private val onFrame: (frameTimeNanos: Long) -> R,
    ) : Choreographer.FrameCallback {

        override fun doFrame(frameTimeNanos: Long) {
            // runCatching makes an exception thrown by onFrame resume the caller with that failure
            // instead of escaping doFrame.
            cont.resumeWith(runCatching { onFrame(frameTimeNanos) })
        }
    }
}
