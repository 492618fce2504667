/*
 * Starts block as a coroutine and blocks the calling thread until it completes, running event-loop
 * tasks while it waits. It then returns the result or throws the failure.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope

fun <T> runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    val newContext: CoroutineContext
    // With no interceptor, the thread's event loop is added to the context, so the coroutine runs
    // on this thread.
    if (contextInterceptor == null) {
        eventLoop = ThreadLocalEventLoop.eventLoop
        newContext = GlobalScope.newCoroutineContext(context + eventLoop)
    } else {
        // With an interceptor, the thread-local loop may be null; the thread then parks for
        // Long.MAX_VALUE nanoseconds between wake-ups.
        eventLoop = ThreadLocalEventLoop.a.get()
        newContext = GlobalScope.newCoroutineContext(context)
    }
    val coroutine = BlockingCoroutine<T>(newContext, Thread.currentThread(), eventLoop)
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    eventLoop?.incrementUseCount()
    try {
        // Run queued events on this thread and park until the coroutine completes.
        while (true) {
            // processNextEvent returns how long to park before the next queued event is due.
            var parkNanos = if (eventLoop != null) eventLoop.processNextEvent() else Long.MAX_VALUE
            if (coroutine.isCompleted) break
            LockSupport.parkNanos(coroutine, parkNanos)
            // An interrupt is passed to the coroutine through w, and the loop keeps waiting until
            // the coroutine completes.
            if (Thread.interrupted()) {
                coroutine.w(InterruptedException())
            }
        }

    } finally {
        if (eventLoop != null) {
            eventLoop.decrementUseCount()
        }
    }
    val state = lz.G(coroutine.J())
    val exceptional = state as? a82
    if (exceptional != null) {
        throw exceptional.a
    }
    @Suppress("UNCHECKED_CAST")
    return state as T
}
