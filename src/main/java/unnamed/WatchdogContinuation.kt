/*
 * Cancels call after resumeStep ends, whether it returns, throws or is cancelled.
 */
package unnamed

internal suspend fun watchdogContinuation(call: CancellableCall) {
    try {
        CoroutineBridge2.resumeStep()
    } finally {
        call.cancel()
    }
}
