/*
 * A flow catch handler that ignores the exception and emits nothing, so the stream simply ends.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class AgentStateCollectorErrorHandler :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(stream: FlowCollector<*>, exception: Throwable) = Unit
}
