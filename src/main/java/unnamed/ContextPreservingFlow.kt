package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Emits each value to the downstream collector in [context] without dispatching,
 * with the thread context elements of [context] in place.
 */
class ContextPreservingFlow<T> constructor(
    downstream: FlowCollector2<T>,
    context: CoroutineContext,
) : FlowCollector2<T> {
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
