package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector which skips the first element it receives and forwards the rest to [downstream].
 */
class DropCollector<T>(
    val counter: IntCounter,
    val downstream: FlowCollector<T>,
) : FlowCollector<Any?> {
    /**
     * Only one value is dropped across every collector sharing this counter, and it is never
     * reset.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Skip the first element
        if (counter.element < 1) {
            counter.element++
        } else {
            // Emit the value
            downstream.emit(value as T)
        }
    }
}
