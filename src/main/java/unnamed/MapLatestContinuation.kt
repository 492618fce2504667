/*
 * Applies the transform to each incoming value and emits the result to the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MapLatestContinuation(
    private val transform: suspend (Any?) -> Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(transform(value))
    }
}
