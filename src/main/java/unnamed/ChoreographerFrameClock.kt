/*
 * Suspends until the next Choreographer frame, then runs onFrame with the frame time in
 * nanoseconds and resumes with its result or exception. If the dispatcher uses this same
 * choreographer, waiters join its pending list under its lock and share one posted callback.
 * Otherwise each wait posts its own callback and removes it on cancellation.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerFrameClock(
    val choreographer: Choreographer,
    val dispatcherState: UiFrameDispatcher
) : TimerContext {

    override suspend fun <R> awaitTick(onFrame: (Long) -> R): R = suspendCancellableCoroutine<R> { cont ->
        val dispatcher = dispatcherState

        val frameCallback = object : Choreographer.FrameCallback {

            override fun doFrame(frameTimeNanos: Long) {
                cont.resumeWith(kotlin.runCatching { onFrame(frameTimeNanos) })
            }
        }
        if (dispatcher.choreographer == choreographer) {
            synchronized(dispatcher.lock) {
                dispatcher.pendingFrameCallbacks.add(frameCallback)
                // Only a waiter that finds frameScheduled false posts the shared callback, so many
                // waiters cost one post.
                if (!dispatcher.frameScheduled) {
                    dispatcher.frameScheduled = true
                    dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                }
            }
            cont.invokeOnCancellation {
                synchronized(dispatcher.lock) {
                    dispatcher.pendingFrameCallbacks.remove(frameCallback)
                }
            }
        } else {
            choreographer.postFrameCallback(frameCallback)
            cont.invokeOnCancellation {
                choreographer.removeFrameCallback(frameCallback)
            }
        }
    }
}
