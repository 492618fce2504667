/*
 * Casts each value to AiHomeData, wraps it in ResultWrapper.Success and emits it upstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T>(val upstream: FlowCollector<Any?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        upstream.emit(ResultWrapper.Success(value as AiHomeData))
    }
}
