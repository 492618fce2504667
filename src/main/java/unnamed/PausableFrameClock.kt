package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine

class PausableFrameClock(
    val upstream: MonotonicFrameClock
) : MonotonicFrameClock {
    val frameWaiters = r37()

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        // The latch keeps its lock in a, its waiting continuations in b and its open flag in d.
        val isOpen = synchronized(frameWaiters.a) { frameWaiters.d }
        // While the latch is closed, suspend until a waiter is resumed; cancellation removes the
        // continuation so it is not resumed later.
        if (!isOpen) {
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(frameWaiters.a) {
                    frameWaiters.b.add(continuation)
                }
                continuation.invokeOnCancellation {
                    synchronized(frameWaiters.a) {
                        frameWaiters.b.remove(continuation)
                    }
                }
            }
        }
        // Frames always come from upstream, whether or not the call waited.
        return upstream.withFrameNanos(onFrame)
    }
}
