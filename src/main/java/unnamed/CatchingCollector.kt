package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CatchingCollector<T>(
    @JvmField val downstream: FlowCollector<in T>,
    @JvmField val downstreamError: ValueHolder6<Throwable>
) : FlowCollector<T> {

    /**
     * The throwable is rethrown unchanged, so recording it never swallows the failure.
     */
    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (th: Throwable) {
            // Remember what the downstream collector threw before passing it on
            downstreamError.element = th
            throw th
        }
    }
}
