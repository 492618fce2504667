package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Returns a block that calls emit on [downstream] with each value. */
internal fun <T> undispatchedEmitter(downstream: FlowCollector<T>): suspend (T) -> Unit = { value ->
    downstream.emit(value)
}
