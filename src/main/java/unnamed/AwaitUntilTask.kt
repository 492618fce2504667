/*
 * Suspends until the deferred completes, then returns its value as await does.
 */
package unnamed

import kotlinx.coroutines.Deferred

public suspend inline fun <T> Deferred<T>.awaitUntil(): T {
    return this.await()
}
