/*
 * Awaits the deferred, returning its value or rethrowing its exception.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

class UninterruptibleAwaitDeferred<T>(
    val deferred: CompletableDeferred<T>
) {
    suspend operator fun invoke(): T {
        return deferred.await()
    }
}
