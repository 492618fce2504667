/*
 * Wraps a two-argument block as a one-argument suspend function by binding the stored collector,
 * so calling it with a scope runs block(scope, thisFlow).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ScopedFlowBlock<T>(
    private val block: suspend (scope: CoroutineScope, collector: FlowCollector<T>) -> Unit,
    private val thisFlow: FlowCollector<T>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block(scope, thisFlow)
    }
}
