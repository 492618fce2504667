/*
 * Returns the TimerContext element from a coroutine context, or throws IllegalStateException
 * through error() when the context does not have one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

fun monotonicFrameClock(coroutineContext: CoroutineContext): TimerContext {
    coroutineContext[TimerContext.Key]?.let { return it }
    error(
        "A MonotonicFrameClock is not available in this CoroutineContext. " +
                "Callers should supply an appropriate MonotonicFrameClock using withContext."
    )
}
