package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that invokes [onStart] before collecting the [upstream] flow.
 *
 * @param onStart The function to be invoked before the upstream flow is collected. It receives a
 * [FlowCollector] as a receiver, allowing it to emit values.
 * @param upstream The upstream flow.
 */

class OnStartFlow(

    private val onStart: suspend FlowCollector.() -> Unit,

    private val upstream: Flow,

    ) : Flow {

    override suspend fun collect(collector: FlowCollector) {

        val safeCollector = SafeFlowCollector(collector, coroutineContext)

        // onStart must finish without throwing before upstream is collected.
        return try {

            onStart(safeCollector)

        } finally {

            // This runs even when onStart throws.
            safeCollector.releaseIntercepted()

        }.also {

            // Upstream emits to the original collector, not to safeCollector.
            upstream.collect(collector)

        }
    }
}
