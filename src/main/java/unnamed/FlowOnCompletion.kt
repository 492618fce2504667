/*
 * Wraps an upstream flow so that an action runs after collection ends. On failure, the action
 * receives the exception through an ErrorCollector before the exception is rethrown. On normal
 * completion, it runs with a null cause through a ContextCollector, which is released afterwards.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOnCompletion<T>(
    val upstream: Flow<T>,
    val action: suspend (FlowCollector<T>, Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // The action sees the failure before it is rethrown.
            WorkflowUtils.invokeSafely(ErrorCollector(e), action, e)
            throw e
        }
        val safeCollector = ContextCollector(collector, currentCoroutineContext())
        try {
            action(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
