/*
 * Emits values from either one source flow or several combined ones, and chooses between the two
 * when collect is called, going by nargs.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CombinedFlow(val flows: Any, val transform: Any, val emptyArray: Any, val nargs: Byte) : Flow<Any?> {

    @Suppress("unchecked_cast")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // With nargs 0, flows must be one Flow and transform and emptyArray must be ValueRefs; any
        // other value needs an array of flows, a CombineTransformer and a BooleanArray, or the
        // casts throw.
        when (nargs) {
            0.toByte() -> (flows as Flow<Any?>).collect(
                ValueFlowCollector(collector, transform as ValueRefs.ValueRef, emptyArray as ValueRefs.ValueRef)
            )
            else -> {
                val flowArray = flows as Array<Flow<*>>
                FlowCombine.combineInternal(
                    collector,
                    FlowArrayFactory(flowArray),
                    CombineBlock(null, transform as CombineTransformer, emptyArray as BooleanArray),
                    flowArray
                )
            }
        }
    }

}
