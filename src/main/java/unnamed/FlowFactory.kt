/*
 * Helpers that wrap mutable flows in read-only views and that share an upstream flow into a state
 * flow; the object is also a function from a color space spec to a converter pair.
 * launchChannelFlow first asks getChannelFlowConfig for the buffer setup, context and upstream. It
 * then launches a collector coroutine that writes into a new state flow seeded with the initial
 * value.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted

object FlowFactory : (ColorSpaceSpec) -> BidirectionalConverter<Any?, Any?> {

    /**
     * Wraps a shared flow in a read-only shared-flow view, passing null where launchChannelFlow
     * passes its job.
     */
    @JvmStatic
    fun createMutableStateFlow(sharedFlow: MutableSharedFlow<Any?>): ReadonlySharedFlow<Any?> = ReadonlySharedFlow(sharedFlow, null)

    @JvmStatic
    fun createMutableSharedFlow(stateFlow: MutableStateFlow<Any?>): ReadonlyStateFlow<Any?> = ReadonlyStateFlow(stateFlow, null)

    @JvmStatic
    fun getChannelFlowConfig(flow: Flow<Any?>): SharingConfig<Any?> {
        val defaultCapacity = Channel.CHANNEL_DEFAULT_CAPACITY
        // Starts at one less than the default capacity and never goes below 0; for example, a
        // default of 64 would give 63.
        var minCapacity = (if (1 >= defaultCapacity) 1 else defaultCapacity) - 1
        var onBufferOverflow = BufferOverflow.SUSPEND
        if (flow is ChannelFlow) {
            val overflow = flow.onBufferOverflow
            val upstream = flow.dropChannelOperators()
            if (upstream != null) {
                val capacity = flow.capacity
                // An explicit capacity is used as it is. For -3, -2 and 0, the buffer drops to 0
                // when overflow does not suspend or when capacity is 0; otherwise the
                // default-derived value stays.
                if (capacity != -3 && capacity != -2 && capacity != 0) {
                    minCapacity = capacity
                } else if (overflow != BufferOverflow.SUSPEND || capacity == 0) {
                    minCapacity = 0
                }
                val context = flow.context
                return SharingConfig(minCapacity, overflow, context, upstream)
            }
        }
        // A plain flow, or a channel flow whose operators cannot be dropped, is shared unchanged
        // with suspend on overflow and an empty context.
        return SharingConfig(minCapacity, onBufferOverflow, EmptyCoroutineContext, flow)
    }

    @JvmStatic
    fun launchChannelFlow(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): ReadonlyStateFlow<Any?> {
        val config = getChannelFlowConfig(flow)
        val mutableFlow = MutableStateFlow(initialValue)
        val context = config.context
        val upstream = config.upstream
        // Eager sharing starts dispatched; every other strategy starts undispatched, so the
        // collector runs on the caller's thread until it first suspends.
        val start = if (started == SharingStarted.Eagerly) {
            CoroutineStart.DEFAULT
        } else {
            CoroutineStart.UNDISPATCHED
        }
        return ReadonlyStateFlow(mutableFlow, scope.launch(context, start, ResourceCollector(started, upstream, mutableFlow, initialValue, null)))
    }

    override fun invoke(colorSpace: ColorSpaceSpec): BidirectionalConverter<Any?, Any?> =
        BidirectionalConverter(
            convertTo = ColorComponentsMapper,
            convertFrom = ClampedColorTransform(colorSpace)
        )
}
