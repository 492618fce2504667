/*
 * Adapts a ChannelSink into a FlowCollector by handing each emitted value to its process method.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter<T>(channel: ChannelSink<T>) : FlowCollector<T> {
    private val listener: ValueSink<T> = channel

    override suspend fun emit(value: T) {
        listener.process(value)
    }
}
