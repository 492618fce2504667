/*
 * Suspend function object that, when invoked with a collector, hands collection to the wrapped
 * operator's flowCollect.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowCollectAction(
    private val operator: ChannelFlowOperator<Any?, Any?>
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        operator.flowCollect(collector)
    }
}
