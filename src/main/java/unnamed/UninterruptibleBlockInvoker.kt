/*
 * Runs the block in the given scope and settles the deferred with its result or any Throwable it
 * throws, so failures reach the awaiting side instead of escaping invoke.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class UninterruptibleBlockInvoker<T>(
    val deferred: CompletableDeferred<T>,
    val block: (suspend CoroutineScope.() -> T)
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val result = block(coroutineScope)
            deferred.complete(result)
        } catch (throwable: Throwable) {
            deferred.completeExceptionally(throwable)
        }
    }
}
