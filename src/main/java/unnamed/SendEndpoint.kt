/*
 * A Deferred that also accepts sent elements and can be closed.
 */
package unnamed

import kotlinx.coroutines.Deferred

interface SendEndpoint<T> : Deferred<T> {
    fun trySend(element: T): Boolean
    fun close(cause: Throwable? = null): Boolean
}
