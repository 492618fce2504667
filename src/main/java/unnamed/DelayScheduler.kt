/*
 * Implementers schedule resuming a continuation at a given time, and timeout callbacks fall back
 * to DefaultDelay unless overridden.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface DelayScheduler {
    fun scheduleResume(time: Long, continuation: ContinuationResumer)

    fun invokeOnTimeout(time: Long, block: Runnable, context: CoroutineContext): Disposable5 {
        return DefaultDelay.invokeOnTimeout(time, block, context)
    }
}
