package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] next to a watchdog coroutine. The watchdog cancels [call] once it is cancelled
 * itself, which happens when [block] ends or this scope is cancelled.
 */
suspend fun <T> CoroutineScope.cancellingCallOnStopContinuation(
     block: suspend () -> T,
     call: CancellableCall
): T {
    val job = launch { watchdogContinuation(call) }
    return try {
        block()
    } finally {
        // Cancelling the watchdog makes it cancel the call, even when block threw.
        job.cancel()
    }
}
