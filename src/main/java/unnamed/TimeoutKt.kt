/*
 * Runs a block under a time limit. startTimeout schedules the timeout through the context's delay
 * support, ties disposal of that scheduled handle to the coroutine's completion, and then starts
 * the block undispatched. withTimeout throws at once for a non-positive limit, while
 * withTimeoutOrNull returns null without running the block.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException

fun <U, T : U> TimeoutCoroutine<U, T>.startTimeout(
    block: Function2<CoroutineScope, Continuation<T>, Any?>
): Any? {
    val handle = DelaySupport.delayOf(this.uCont.context).transform(
        this.timeMillis,
        this,
        this.context
    )
    // Disposing on completion stops the scheduled timeout from firing after the block has already
    // finished.
    JobHelpers.disposeOnCompletion(this, JobDisposer(handle))
    return InternalUtils.runUndispatched(this, false, this, block)
}

fun <T> withTimeout(
    timeMillis: Long,
    block: Function2<CoroutineScope, Continuation<T>, Any?>,
    cont: Continuation<T>
): Any? {
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately", null)
    return TimeoutCoroutine(timeMillis, cont)
        .startTimeout(block)
}

suspend fun withTimeoutOrNull(
    timeMillis: Long,
    block: Function2<CoroutineScope, Continuation<Any?>, Any?>
): Any? {
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<*, *>? = null
    return try {
        suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timeoutCoroutine
            timeoutCoroutine.startTimeout(block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only this call's own timeout turns into a null result
        if (e.coroutine !== coroutine) throw e
        null
    }
}
