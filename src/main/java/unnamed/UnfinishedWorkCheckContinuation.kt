/*
 * Logs a failed unfinished-work check, waits for a linear backoff capped at one hour, then always
 * returns true.
 */
package unnamed

import kotlin.math.min

suspend fun checkUnfinishedWork(
    throwable: Throwable,
    currentFailures: Long
): Boolean {
    Logger2.d().c(
        WorkConstants.TAG,
        "Cannot check for unfinished work",
        throwable
    )
    // For example, 3 failures wait 90000 ms, and zero failures give no delay.
    val backoffMs = min(
        currentFailures * 30000L,
        WorkConstants.ONE_HOUR_MS
    )
    CoroutineBridge2.delay(backoffMs)
    return true
}
