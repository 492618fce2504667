/*
 * A Flow whose collect is picked by kind. Kind 0 runs source as a scoped block given the
 * collector. Any other kind treats source as an array of flows and combines them.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypedFlow(
    private val source: Serializable,
    private val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        when (kind.toInt()) {
            0 -> { // run the scoped block against this collector
                val block = source as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
                // coroutineScope makes collect return only after the block and any children it
                // launches finish.
                coroutineScope {
                    block(collector)
                }
            }
            else -> { // combine over an array of flows
                val flows = source as Array<out Flow<Any?>>
                // The factory gives one slot per flow, and each filled array is emitted unchanged.
                combineInternal(
                    collector,
                    { arrayOfNulls<Any?>(flows.size) },
                    { emit(it) },
                    flows,
                )
            }
        }
    }
}
