/*
 * Wraps one wait for the next frame on the caller's frame clock.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal fun <R> infiniteAnimationFrameBlock(
    onFrame: (frameTimeNanos: Long) -> R
): suspend () -> R = {
    frameClockOf(coroutineContext).withFrameNanos(onFrame)
}
