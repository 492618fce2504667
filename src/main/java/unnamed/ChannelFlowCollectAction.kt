package unnamed

class ChannelFlowCollectAction(
    private val operator: ChannelFlowOperator<Any?, Any?>
) : suspend (FlowCollector2<Any?>) -> Unit {
    /**
     * Adapts flowCollect to a suspend function type and passes the collector on unchanged.
     */
    override suspend fun invoke(collector: FlowCollector2<Any?>) {
        operator.flowCollect(collector)
    }
}
