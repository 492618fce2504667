package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each value to the downstream collector in [context] without dispatching,
 * with the thread context elements of [context] in place.
 */
class ContextPreservingFlow<T> constructor(
    downstream: FlowCollector<T>,
    context: CoroutineContext,
) : FlowCollector<T> {
    private val context = context
    /**
     * Computed once here, so each emit reuses it rather than recomputing it per value.
     */
    private val contextState = threadContextElements(context)
    private val collector: suspend (T) -> Unit = undispatchedEmitter(downstream)
    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextState, collector)
    }
}
