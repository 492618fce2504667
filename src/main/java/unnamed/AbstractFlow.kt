/*
 * Runs the SafeFlow body through a SafeCollector bound to the collecting coroutine's context, then
 * calls releaseIntercepted on it even when the body throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

abstract class AbstractFlow<T : Any?> : Flow2<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Runs the flow body held by SafeFlow.
            (this as SafeFlow<T>).block.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
