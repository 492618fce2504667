/*
 * Supplies a ValueFlow of FlowItem values for an entity id held in a ValueState.
 */
package unnamed

interface ItemFlowProvider {

    fun observe(entityId: ValueState<Int>): ValueFlow<FlowItem>

    companion object Defaults {
        val defaultFactory = ProviderFactory(26)
        val defaultCache = FlowCache()
    }
}
