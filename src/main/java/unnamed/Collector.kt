/*
 * Declares suspending collection from an iterator and per-item emission against a continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class Collector<in T> {
    abstract suspend fun collect(data: Iterator<T>)

    abstract fun emit(continuation: Continuation<*>, id: T)
}
