/*
 * Wraps an observable value so it can be collected as a flow and read directly. Collection and
 * value reads go to upstream, and fusion returns this same flow for conflating requests.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingStateFlow<T>(
    upstream: MutableValue2<T>,
    job: LoggingExceptionHandler
) : ObservableValue2<T>, Flow<T>, FusibleFlow<T> {

    @JvmField
    val upstream: ObservableValue2<T> = upstream

    private val job: CoroutineJob = job

    override fun fuse(context: CoroutineContext, capacity: Int, bufferOverflow: BufferOverflow): Flow<T> =
        // Capacities 0, 1 and -2 that drop the oldest value leave this flow as it is
        if ((capacity in 0..1 || capacity == -2) && bufferOverflow == BufferOverflow.DROP_OLDEST) {
            this
        } else {
            // Any other capacity or overflow policy gets a new buffered flow built around this
            // one.
            ReplayHelpers.buildFlow(this, context, capacity, bufferOverflow)
        }

    override suspend fun collect(collector: FlowCollector<in T>) = upstream.collect(collector)

    override val value: T
        get() = upstream.value
}
