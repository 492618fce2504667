/*
 * Suspend helpers built on a cancellable resumer over the intercepted continuation; delay gets its
 * scheduler from getDelay.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Because the return type is Nothing, this can only leave by throwing.
 */
suspend fun resumeStep(): Nothing {
    // Suspends without scheduling any resume
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        val cancellable = ContinuationResumer<Nothing>(1, ViewCompositionUtils.intercepted(continuation))
        cancellable.initCancellability()
        cancellable.getResult()
    }
}

suspend fun delay(l: Long) {
    // Zero or negative times return at once without suspending.
    if (l <= 0L) return
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = ContinuationResumer<Unit>(1, ViewCompositionUtils.intercepted(continuation))
        cancellable.initCancellability()
        // Long.MAX_VALUE schedules nothing and waits until cancelled
        if (l < Long.MAX_VALUE) {
            getDelay(cancellable.context).scheduleResume(l, cancellable)
        }
        cancellable.getResult()
    }
}

fun getDelay(context: CoroutineContext): DelayScheduler {
    val element = context.get(InterceptorElement.Key.instance)

    // Any other element type, or no element at all, falls back to DefaultDelay.
    val scheduler = element as? DelayScheduler
    return scheduler ?: DefaultDelay.instance
}

// Rounds a positive duration up to whole milliseconds
fun delayToNanos(l: Long): Long {
    // With a truncating conversion, 1 ns becomes 1 ms and exactly 1 ms stays 1 ms; zero or
    // negative input gives 0.
    return if (l > 0L) {
        Duration2.toMillisRaw(Duration2.plus(l, DurationFactory.toDuration(999999L, DurationUnitType.NANOSECONDS)))
    } else {
        0L
    }
}
